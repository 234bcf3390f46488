package unnamed

/**
 * Member-less base of the providers (ClassProvider adds the model class getter).
 */
interface BaseProvider {
}
