/*
 * One category from the categories call; its name labels a drawer row.
 */
package fenretec.c.h;

public class Category {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
