/*
 * Prints the ids of a layout, a string and one SlidingMenu attribute from R as eight-digit hex.
 */
import com.lorvevel.activity.R;

// Reads ids from R as the app's code does.
public class ResourceIds {
    public static void main(String[] args) {
        System.out.printf("layout activity_main: 0x%08x%n", R.layout.activity_main);
        System.out.printf("string app_name:      0x%08x%n", R.string.app_name);
        // Indexing the styleable array turns the mode index into the attribute id stored there.
        System.out.printf("SlidingMenu mode:     0x%08x%n", R.styleable.SlidingMenu[R.styleable.SlidingMenu_mode]);
    }
}
