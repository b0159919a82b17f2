// Stand-in for the ads SDK's start-up callback (an ad service, not rebuilt here).
package callback;

public interface Callback {
}
