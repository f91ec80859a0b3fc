// Stand-in for the ads SDK's load error (stubs/): an ad error whose c() gives its message.
package y1;

public class l_2 extends b_2 {
    public l_2(String message) {
        super(message);
    }
}
