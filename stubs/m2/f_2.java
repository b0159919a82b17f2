// Stand-in for the ads SDK's ad request builder (an ad service, not rebuilt here).
package m2;

public class f_2 {
}
