package c.g.c.t.b.h;

/** Part of the text recognizer replacement (see c.g.c.t.b.a_2): the recognized text. */
public class b_2 {
    private final String text;

    public b_2(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
