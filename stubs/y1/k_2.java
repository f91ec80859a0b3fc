// Stand-in for the ads SDK's full-screen content callback (stubs/): b() closed, c() failed to
// show, e() shown.
package y1;

public interface k_2 {
    void b();

    void c(b_2 error);

    void e();
}
