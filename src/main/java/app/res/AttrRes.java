/*
 * Groups fixed integer arrays with named positions into them: each STYLEABLE_ array holds a list
 * of ints, and each *_INDEX_n constant gives n, the position of one entry in the array with the
 * same stem, so SHAPE_INDEX_3 reads STYLEABLE_SHAPE[3]. Two arrays are filled where they are
 * declared and the rest in the static block, which runs once when the class is initialized, before
 * any field can be read. Nothing is computed here; each array with more than one entry is in
 * ascending order, so inserting a value shifts every later position and the matching constants
 * must move with it.
 */
package app.res;

// Each *_INDEX_n constant is the position of an attribute within the matching STYLEABLE_ array.
public final class AttrRes {
    /**
     * STYLEABLE_SHAPE has six entries, so valid shape positions run 0 to 5; position 3 holds
     * 2130968767, the same value ATTRS_INDEX_13 reaches in STYLEABLE_ATTRS, so one value can have
     * a different index in each array.
     */
    public static final int SHAPE_INDEX_3 = 3;
    /**
     * STYLEABLE_ELEVATION has 23 entries, so 21 and 22 are its last two positions; adding an entry
     * before them changes what these constants read.
     */
    public static final int ELEVATION_INDEX_21 = 21;
    public static final int SIZE_INDEX_4 = 4;
    public static final int SHAPE_INDEX_4 = 4;
    /**
     * STYLEABLE_SCROLL has three entries, so SCROLL_INDEX_0 to SCROLL_INDEX_2 cover every position
     * of it.
     */
    public static final int SCROLL_INDEX_0 = 0;
    public static final int ELEVATION_INDEX_22 = 22;
    public static final int SIZE_INDEX_5 = 5;
    public static final int SHAPE_INDEX_5 = 5;
    public static final int SCROLL_INDEX_1 = 1;
    public static final int SIZE_INDEX_6 = 6;
    public static final int SCROLL_INDEX_2 = 2;
    /**
     * STYLEABLE_GRAVITY has nine entries; only positions 1, 5, 7 and 8 have a named constant, and
     * 8 is its last valid position.
     */
    public static final int GRAVITY_INDEX_1 = 1;
    public static final int SIZE_INDEX_7 = 7;
    public static final int GRAVITY_INDEX_5 = 5;
    public static final int SIZE_INDEX_8 = 8;
    /**
     * STYLEABLE_MARGIN has seven entries, so the margin constants 0 to 6 name each position of it.
     */
    public static final int MARGIN_INDEX_0 = 0;
    public static final int GRAVITY_INDEX_7 = 7;
    public static final int SIZE_INDEX_9 = 9;
    public static final int MARGIN_INDEX_1 = 1;
    public static final int GRAVITY_INDEX_8 = 8;
    public static final int SIZE_INDEX_10 = 10;
    public static final int MARGIN_INDEX_2 = 2;
    public static final int SIZE_INDEX_11 = 11;
    public static final int MARGIN_INDEX_3 = 3;
    /**
     * STYLEABLE_TRANSITION has nine entries, so TRANSITION_INDEX_0 to TRANSITION_INDEX_8 name each
     * of them.
     */
    public static final int TRANSITION_INDEX_0 = 0;
    /**
     * STYLEABLE_OFFSET has three entries; positions 0 and 2 are named, the first and last.
     */
    public static final int OFFSET_INDEX_0 = 0;
    public static final int SIZE_INDEX_12 = 12;
    public static final int MARGIN_INDEX_4 = 4;
    public static final int TRANSITION_INDEX_1 = 1;
    public static final int OFFSET_INDEX_2 = 2;
    public static final int SIZE_INDEX_13 = 13;
    public static final int MARGIN_INDEX_5 = 5;
    public static final int TRANSITION_INDEX_2 = 2;
    public static final int SIZE_INDEX_14 = 14;
    public static final int MARGIN_INDEX_6 = 6;
    public static final int TRANSITION_INDEX_3 = 3;
    public static final int SIZE_INDEX_15 = 15;
    public static final int TRANSITION_INDEX_4 = 4;
    /**
     * STYLEABLE_WEIGHT has two entries, so 0 and 1 are its only valid positions.
     */
    public static final int WEIGHT_INDEX_0 = 0;
    public static final int SIZE_INDEX_16 = 16;
    /**
     * STYLEABLE_TEXT has four entries, so TEXT_INDEX_3 is its last valid position.
     */
    public static final int TEXT_INDEX_1 = 1;
    public static final int TRANSITION_INDEX_5 = 5;
    public static final int WEIGHT_INDEX_1 = 1;
    public static final int SIZE_INDEX_17 = 17;
    public static final int TEXT_INDEX_2 = 2;
    public static final int TRANSITION_INDEX_6 = 6;
    public static final int SIZE_INDEX_18 = 18;
    public static final int TEXT_INDEX_3 = 3;
    public static final int TRANSITION_INDEX_7 = 7;
    public static final int SIZE_INDEX_19 = 19;
    public static final int TRANSITION_INDEX_8 = 8;
    /**
     * STYLEABLE_STATE has five entries, so STATE_INDEX_4 is its last position.
     */
    public static final int STATE_INDEX_0 = 0;
    public static final int SIZE_INDEX_20 = 20;
    /**
     * STYLEABLE_IMAGE has four entries, so 0 to 3 cover the whole array.
     */
    public static final int IMAGE_INDEX_0 = 0;
    public static final int STATE_INDEX_1 = 1;
    public static final int SIZE_INDEX_21 = 21;
    public static final int IMAGE_INDEX_1 = 1;
    /**
     * STYLEABLE_TOOLBAR has four entries; position 0 holds 16842931, the same value as the single
     * entry of STYLEABLE_THEME read by THEME_INDEX_0.
     */
    public static final int TOOLBAR_INDEX_0 = 0;
    public static final int STATE_INDEX_2 = 2;
    public static final int SIZE_INDEX_22 = 22;
    public static final int IMAGE_INDEX_2 = 2;
    public static final int TOOLBAR_INDEX_3 = 3;
    public static final int STATE_INDEX_3 = 3;
    public static final int SIZE_INDEX_23 = 23;
    public static final int IMAGE_INDEX_3 = 3;
    public static final int STATE_INDEX_4 = 4;
    public static final int SIZE_INDEX_24 = 24;
    /**
     * STYLEABLE_SPACING has two entries, so 0 and 1 are its only positions.
     */
    public static final int SPACING_INDEX_0 = 0;
    public static final int SIZE_INDEX_25 = 25;
    /**
     * STYLEABLE_LAYOUT has seven entries, so LAYOUT_INDEX_6 is its last; its position 0 holds
     * 16842804, the same value as STYLEABLE_COLORS[0].
     */
    public static final int LAYOUT_INDEX_0 = 0;
    public static final int SPACING_INDEX_1 = 1;
    /**
     * STYLEABLE_ANIMATION is filled where it is declared and has 14 entries, so 0 to 13 cover it.
     */
    public static final int ANIMATION_INDEX_0 = 0;
    public static final int SIZE_INDEX_26 = 26;
    public static final int LAYOUT_INDEX_1 = 1;
    public static final int ANIMATION_INDEX_1 = 1;
    public static final int SIZE_INDEX_27 = 27;
    public static final int LAYOUT_INDEX_2 = 2;
    /**
     * STYLEABLE_CORNER has six entries; five of its values also occur in STYLEABLE_ELEVATION but
     * at other positions, so a CORNER_INDEX constant must never index the elevation array.
     */
    public static final int CORNER_INDEX_0 = 0;
    public static final int ANIMATION_INDEX_2 = 2;
    public static final int SIZE_INDEX_28 = 28;
    public static final int LAYOUT_INDEX_3 = 3;
    public static final int CORNER_INDEX_1 = 1;
    public static final int ANIMATION_INDEX_3 = 3;
    public static final int LAYOUT_INDEX_4 = 4;
    public static final int CORNER_INDEX_2 = 2;
    public static final int ANIMATION_INDEX_4 = 4;
    /**
     * STYLEABLE_SHADOW has five entries; 0 and 4 are its first and last positions.
     */
    public static final int SHADOW_INDEX_0 = 0;
    /**
     * STYLEABLE_ATTRS is filled slot by slot in the static block with 29 entries, so
     * ATTRS_INDEX_28 is its last valid position.
     */
    public static final int ATTRS_INDEX_0 = 0;
    public static final int LAYOUT_INDEX_5 = 5;
    public static final int CORNER_INDEX_3 = 3;
    public static final int ANIMATION_INDEX_5 = 5;
    public static final int SHADOW_INDEX_4 = 4;
    public static final int ATTRS_INDEX_1 = 1;
    public static final int LAYOUT_INDEX_6 = 6;
    public static final int CORNER_INDEX_4 = 4;
    public static final int ANIMATION_INDEX_6 = 6;
    public static final int ATTRS_INDEX_2 = 2;
    public static final int CORNER_INDEX_5 = 5;
    public static final int ANIMATION_INDEX_7 = 7;
    /**
     * STYLEABLE_STROKE has three entries, so STROKE_INDEX_2 is its last position.
     */
    public static final int STROKE_INDEX_0 = 0;
    public static final int ATTRS_INDEX_3 = 3;
    /**
     * STYLEABLE_COLORS has eight entries; positions 1 to 5 are named, while its positions 6 and 7
     * hold the same values as STYLEABLE_TINT[11] and [12].
     */
    public static final int COLORS_INDEX_1 = 1;
    public static final int ANIMATION_INDEX_8 = 8;
    public static final int STROKE_INDEX_1 = 1;
    public static final int ATTRS_INDEX_7 = 7;
    public static final int COLORS_INDEX_2 = 2;
    public static final int ELEVATION_INDEX_0 = 0;
    public static final int ANIMATION_INDEX_9 = 9;
    public static final int STROKE_INDEX_2 = 2;
    public static final int ATTRS_INDEX_9 = 9;
    public static final int COLORS_INDEX_3 = 3;
    public static final int ELEVATION_INDEX_1 = 1;
    public static final int ANIMATION_INDEX_10 = 10;
    public static final int ATTRS_INDEX_10 = 10;
    public static final int COLORS_INDEX_4 = 4;
    public static final int ELEVATION_INDEX_2 = 2;
    public static final int ANIMATION_INDEX_11 = 11;
    /**
     * STYLEABLE_FONT has three entries, so 0 to 2 name all of them.
     */
    public static final int FONT_INDEX_0 = 0;
    public static final int ATTRS_INDEX_12 = 12;
    public static final int COLORS_INDEX_5 = 5;
    public static final int ELEVATION_INDEX_3 = 3;
    public static final int ANIMATION_INDEX_12 = 12;
    public static final int FONT_INDEX_1 = 1;
    public static final int ATTRS_INDEX_13 = 13;
    public static final int ELEVATION_INDEX_4 = 4;
    public static final int ANIMATION_INDEX_13 = 13;
    public static final int FONT_INDEX_2 = 2;
    public static final int ATTRS_INDEX_14 = 14;
    /**
     * STYLEABLE_BEHAVIOR has 119 entries; BEHAVIOR_INDEX_79 reads the 80th, and 109 to 118 name
     * the last ten.
     */
    public static final int BEHAVIOR_INDEX_0 = 0;
    public static final int ELEVATION_INDEX_5 = 5;
    public static final int ATTRS_INDEX_15 = 15;
    public static final int BEHAVIOR_INDEX_1 = 1;
    public static final int ELEVATION_INDEX_6 = 6;
    /**
     * STYLEABLE_TINT has 13 entries, so TINT_INDEX_12 is its last position.
     */
    public static final int TINT_INDEX_0 = 0;
    public static final int ATTRS_INDEX_17 = 17;
    public static final int BEHAVIOR_INDEX_79 = 79;
    public static final int ELEVATION_INDEX_7 = 7;
    public static final int TINT_INDEX_1 = 1;
    public static final int ATTRS_INDEX_20 = 20;
    public static final int BEHAVIOR_INDEX_109 = 109;
    public static final int ELEVATION_INDEX_8 = 8;
    public static final int TINT_INDEX_2 = 2;
    public static final int ATTRS_INDEX_22 = 22;
    public static final int BEHAVIOR_INDEX_110 = 110;
    public static final int ELEVATION_INDEX_9 = 9;
    public static final int TINT_INDEX_3 = 3;
    public static final int ATTRS_INDEX_25 = 25;
    public static final int BEHAVIOR_INDEX_111 = 111;
    public static final int ELEVATION_INDEX_10 = 10;
    public static final int TINT_INDEX_6 = 6;
    public static final int ATTRS_INDEX_26 = 26;
    public static final int BEHAVIOR_INDEX_112 = 112;
    public static final int ELEVATION_INDEX_11 = 11;
    public static final int TINT_INDEX_7 = 7;
    public static final int ATTRS_INDEX_27 = 27;
    public static final int BEHAVIOR_INDEX_113 = 113;
    public static final int ELEVATION_INDEX_12 = 12;
    public static final int TINT_INDEX_8 = 8;
    public static final int ATTRS_INDEX_28 = 28;
    public static final int BEHAVIOR_INDEX_114 = 114;
    public static final int ELEVATION_INDEX_13 = 13;
    public static final int TINT_INDEX_9 = 9;
    public static final int BEHAVIOR_INDEX_115 = 115;
    public static final int ELEVATION_INDEX_14 = 14;
    public static final int TINT_INDEX_10 = 10;
    /**
     * STYLEABLE_THEME has a single entry, so 0 is its only valid position.
     */
    public static final int THEME_INDEX_0 = 0;
    public static final int BEHAVIOR_INDEX_116 = 116;
    public static final int ELEVATION_INDEX_15 = 15;
    public static final int TINT_INDEX_11 = 11;
    public static final int BEHAVIOR_INDEX_117 = 117;
    public static final int ELEVATION_INDEX_16 = 16;
    public static final int TINT_INDEX_12 = 12;
    /**
     * STYLEABLE_VIEW has a single entry, so VIEW_INDEX_0 is its only valid index.
     */
    public static final int VIEW_INDEX_0 = 0;
    public static final int BEHAVIOR_INDEX_118 = 118;
    public static final int ELEVATION_INDEX_17 = 17;
    public static final int ELEVATION_INDEX_18 = 18;
    /**
     * STYLEABLE_SIZE has 29 entries, so SIZE_INDEX_28 is its last valid position.
     */
    public static final int SIZE_INDEX_0 = 0;
    public static final int SHAPE_INDEX_0 = 0;
    /**
     * STYLEABLE_DIVIDER is declared with a single entry, so 0 is its only position.
     */
    public static final int DIVIDER_INDEX_0 = 0;
    public static final int ELEVATION_INDEX_19 = 19;
    public static final int SIZE_INDEX_2 = 2;
    public static final int SHAPE_INDEX_2 = 2;
    public static final int ELEVATION_INDEX_20 = 20;
    public static final int SIZE_INDEX_3 = 3;
    /**
     * Initialized where it is declared, so it needs no assignment in the static block; its 14
     * values are in ascending order like every other multi-entry array here.
     */
    public static final int[] STYLEABLE_ANIMATION= new int[]{16843044, 16843045, 16843074, 2130969008, 2130969015, 2130969030, 2130969031, 2130969033, 2130969064, 2130969065, 2130969066, 2130969093, 2130969094, 2130969095};
    /**
     * Declared without a value: as blank static finals, Java requires each of these to be assigned
     * exactly once in the static block, or the class does not compile.
     */
    public static final int[] STYLEABLE_ATTRS;
    public static final int[] STYLEABLE_BEHAVIOR;
    public static final int[] STYLEABLE_BORDER;
    public static final int[] STYLEABLE_CHIP;
    public static final int[] STYLEABLE_COLORS;
    public static final int[] STYLEABLE_CORNER;
    /**
     * Also given its value where it is declared, so the static block leaves it alone.
     */
    public static final int[] STYLEABLE_DIVIDER = new int[]{2130968614};
    public static final int[] STYLEABLE_ELEVATION;
    public static final int[] STYLEABLE_FLAGS;
    public static final int[] STYLEABLE_FONT;
    public static final int[] STYLEABLE_GRAVITY;
    public static final int[] STYLEABLE_ICON;
    public static final int[] STYLEABLE_IMAGE;
    public static final int[] STYLEABLE_LAYOUT;
    public static final int[] STYLEABLE_MARGIN;
    public static final int[] STYLEABLE_OFFSET;
    public static final int[] STYLEABLE_ORDER;
    public static final int[] STYLEABLE_PADDING;
    public static final int[] STYLEABLE_RIPPLE;
    public static final int[] STYLEABLE_SCROLL;
    public static final int[] STYLEABLE_SHADOW;
    public static final int[] STYLEABLE_SHAPE;
    public static final int[] STYLEABLE_SIZE;
    public static final int[] STYLEABLE_SPACING;
    public static final int[] STYLEABLE_STATE;
    public static final int[] STYLEABLE_STROKE;
    public static final int[] STYLEABLE_TEXT;
    public static final int[] STYLEABLE_THEME;
    public static final int[] STYLEABLE_TINT;
    public static final int[] STYLEABLE_TOOLBAR;
    public static final int[] STYLEABLE_TRANSITION;
    public static final int[] STYLEABLE_VIEW;
    public static final int[] STYLEABLE_WEIGHT;

    static {
        // Built in a local array first, so STYLEABLE_ATTRS is assigned only once all 29 slots hold
        // their values.
        int[] attrs = new int[29];
        attrs[0] = 2130968627;
        attrs[1] = 2130968628;
        attrs[2] = 2130968629;
        // Slots 3 to 8 hold the same six values, in the same order, as STYLEABLE_SIZE positions 5
        // to 10; for example ATTRS_INDEX_3 and SIZE_INDEX_5 both reach 2130968695.
        attrs[3] = 2130968695;
        attrs[4] = 2130968696;
        attrs[5] = 2130968697;
        attrs[6] = 2130968698;
        attrs[7] = 2130968699;
        attrs[8] = 2130968700;
        attrs[9] = 2130968707;
        attrs[10] = 2130968714;
        attrs[11] = 2130968715;
        attrs[12] = 2130968726;
        attrs[13] = 2130968767;
        attrs[14] = 2130968768;
        attrs[15] = 2130968774;
        attrs[16] = 2130968775;
        attrs[17] = 2130968776;
        attrs[18] = 2130968784;
        attrs[19] = 2130968791;
        attrs[20] = 2130968877;
        attrs[21] = 2130968942;
        attrs[22] = 2130968959;
        attrs[23] = 2130968964;
        attrs[24] = 2130968965;
        attrs[25] = 2130969025;
        attrs[26] = 2130969028;
        attrs[27] = 2130969074;
        attrs[28] = 2130969084;
        // The single assignment to the final field; slot 28 set above is the one ATTRS_INDEX_28
        // reads.
        STYLEABLE_ATTRS = attrs;
        // STYLEABLE_BORDER has eight entries and no index constant in this class refers to it.
        STYLEABLE_BORDER = new int[]{2130968617, 2130968618, 2130968632, 2130968678, 2130968719, 2130968761, 2130969012, 2130969063};
        // Ascending order is what keeps BEHAVIOR_INDEX_79 on the 80th value; inserting one value
        // before it moves it to the 81st.
        STYLEABLE_BEHAVIOR = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968619, 2130968650, 2130968653, 2130968654, 2130968655, 2130968656, 2130968657, 2130968661, 2130968662, 2130968669, 2130968670, 2130968679, 2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968689, 2130968702, 2130968711, 2130968712, 2130968716, 2130968718, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968774, 2130968782, 2130968863, 2130968864, 2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130968950, 2130968951, 2130968952, 2130968958, 2130968960, 2130968968, 2130968969, 2130968970, 2130968971, 2130968997, 2130968998, 2130968999, 2130969000, 2130969013, 2130969014, 2130969032, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969061, 2130969086, 2130969087, 2130969088, 2130969089, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109};
        STYLEABLE_CHIP = new int[]{2130968750, 2130968758, 2130968759};
        STYLEABLE_COLORS = new int[]{16842804, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968751, 2130969050};
        STYLEABLE_CORNER = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        STYLEABLE_ELEVATION = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968616, 2130968694, 2130968777, 2130968778, 2130968944, 2130969006, 2130969090};
        STYLEABLE_FLAGS = new int[]{16842970, 16843039, 16843296, 16843364, 2130968672, 2130968690, 2130968710, 2130968762, 2130968779, 2130968801, 2130968966, 2130968967, 2130968995, 2130968996, 2130969024, 2130969029, 2130969099};
        STYLEABLE_FONT = new int[]{16842960, 16842994, 16842995};
        STYLEABLE_GRAVITY = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130968962, 2130969023};
        STYLEABLE_SHADOW = new int[]{16842752, 16842970, 2130968947, 2130968948, 2130969062};
        STYLEABLE_ICON = new int[]{16843173, 16843551, 2130968615};
        STYLEABLE_IMAGE = new int[]{16843074, 2130969067, 2130969068, 2130969069};
        STYLEABLE_LAYOUT = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        STYLEABLE_MARGIN = new int[]{16842994, 2130968659, 2130968865, 2130968866, 2130968939, 2130969009, 2130969010};
        STYLEABLE_OFFSET = new int[]{16843126, 16843465, 2130968945};
        STYLEABLE_ORDER = new int[]{2130969018};
        STYLEABLE_PADDING = new int[]{2130968733, 2130968785};
        STYLEABLE_RIPPLE = new int[]{2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757};
        STYLEABLE_SCROLL = new int[]{16843015, 2130968663, 2130968664};
        // Every value here except position 2 also appears in STYLEABLE_ATTRS, at positions 0, 1,
        // 13, 26 and 28 there.
        STYLEABLE_SHAPE = new int[]{2130968627, 2130968628, 2130968673, 2130968767, 2130969028, 2130969084};
        // The 29 values here are what SIZE_INDEX_0 to SIZE_INDEX_28 read, in this order.
        STYLEABLE_SIZE = new int[]{16842927, 16843072, 2130968658, 2130968674, 2130968675, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968877, 2130968878, 2130968894, 2130968940, 2130968941, 2130968959, 2130969025, 2130969026, 2130969027, 2130969074, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083};
        STYLEABLE_SPACING = new int[]{16843436, 16843437};
        STYLEABLE_STATE = new int[]{16842930, 16843126, 16843131, 16843362, 2130968959};
        STYLEABLE_STROKE = new int[]{16842964, 2130968630, 2130968631};
        STYLEABLE_TEXT = new int[]{16843033, 2130969016, 2130969072, 2130969073};
        STYLEABLE_THEME = new int[]{16842931};
        // Positions 11 and 12 repeat the last two values of STYLEABLE_COLORS, so changing one list
        // leaves the other unchanged.
        STYLEABLE_TINT = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968751, 2130969050};
        STYLEABLE_TOOLBAR = new int[]{16842931, 16842996, 16842997, 16843137};
        STYLEABLE_TRANSITION = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968715, 2130968717, 2130968924, 2130969007};
        STYLEABLE_VIEW = new int[]{16843071};
        STYLEABLE_WEIGHT = new int[]{2130968946, 2130968949};
    }
}
