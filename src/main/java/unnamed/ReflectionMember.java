/*
 * A member that also exposes integer flags and an owner that can be read and replaced.
 */
package unnamed;

public interface ReflectionMember extends Member
{
    int getFlags();

    Flags getOwner();

    void setOwner(Owner owner);

}
