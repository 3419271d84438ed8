package bindings;

/**
 * Variable ids of the data-binding layouts (what the data-binding compiler generates). viewModel,
 * item and index take the numbers of com.dornevia.duanju.DataBinderMapperImpl.InnerBrLookup, which
 * its bindings hard-code; the others only need to differ from each other.
 */
public class BR {
    public static final int _all = 0;
    public static final int index = 7;
    public static final int item = 17;
    public static final int selected = 11;
    public static final int selectedRatio = 27;
    public static final int tagIndex = 28;
    public static final int displayMode = 31;
    public static final int viewModel = 32;
}
