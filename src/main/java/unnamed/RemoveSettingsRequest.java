package unnamed;

/**
 * Body of VtexStoreService.removeSettingsO3. No code calls that method yet, so nothing sets any
 * member of it.
 */
public class RemoveSettingsRequest {
}
