/*
 * Stand-in for the host editor: makes the profiles that exports draw with.
 */
package seeme.profiles;

public class ProfileManager {

    /**
     * A profile like the given one (null: the default) that shows no selection.
     */
    public IProfile createUnselectedProfile(IProfile profile) {
        return new IProfile() {
        };
    }
}
