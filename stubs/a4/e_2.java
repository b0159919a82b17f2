// Stand-in for a library helper that the player only constructs and never calls.
package a4;

public class e_2 {
    public e_2(int mode, Object target) {
    }
}
