// Stand-in for a library helper that the player only constructs and never calls.
package audio;

public class AudioHelper {
    public AudioHelper(int mode, Object target) {
    }
}
