// Stand-in for the ads SDK's ad request (an ad service, not rebuilt here).
package x1;

public class f_2 {
    public f_2(m2.f_2 builder) {
    }
}
