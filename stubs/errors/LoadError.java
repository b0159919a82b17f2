// Stand-in for the ads SDK's load error (an ad service, not rebuilt here).
package errors;

public class LoadError {
}
