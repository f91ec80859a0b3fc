// Stand-in for the ads SDK's signal info (stubs/), which l11.a() returns.
package client;

public final class SignalInfo {
}
