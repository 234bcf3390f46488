package unnamed;

/**
 * The material date picker's calendar as its merged year/day toggle (ClickDispatcher kind 17)
 * sees it: z0 is the selector it shows, 1 the day grid and 2 the year list, and z switches to
 * the other one. The library keeps both members to its own package, so the merged path needs
 * this form of it.
 */
public final class MaterialCalendar {

    public static final int DAY = 1;
    public static final int YEAR = 2;

    public int z0 = DAY;

    public void z(int selector) {
        this.z0 = selector;
    }
}
