// Stand-in for the ads SDK's ad error (stubs/): c() gives its message.
package y1;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
