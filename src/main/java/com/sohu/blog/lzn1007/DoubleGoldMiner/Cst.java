/*
 * Holds the game's fixed tuning data as static fields: mode codes, timing and rope limits,
 * per-kind item properties, and the stage tables that give each of 15 stages its target values and
 * score goals. The per-kind arrays are indexed by the kind number that opens each {kind, x, y}
 * entry in the two layout tables, so money, pull speed, size, target_detect_r and the movement
 * arrays filled by the static block all line up over the 19 kinds. The sky tables repeat the
 * normal ones. Their layouts reuse the same positions but put kinds 12 to 18 where the normal
 * table has 3, 4, 5, 8, 9, 10 and 11, and those paired kinds share their per-kind values.
 * Everything is fixed when Cst is first initialized: the rope limits read Glb.r_win once, and the
 * static block fills the movement arrays before the later stage tables are built.
 */
package com.sohu.blog.lzn1007.DoubleGoldMiner;

/**
 * Only static fields, no methods. Primitive and String fields with literal initializers are
 * compile-time constants that javac copies into every class reading them, so changing one needs
 * those classes rebuilt too; the arrays and the four rope limits are read from Cst at run time
 * instead. The mode codes are 1, 2 and 3, and 3 equals 1 | 2, so they work as distinct values for
 * == or switch but not as bit flags that can be combined.
 */
public class Cst {

    //数据版本号
    public static final int data_version = 3;

    //单机模式
    public static final int gm_mode_single = 0x1;
    //双人机模式
    public static final int gm_mode_team = 0x2;
    //双人对战模式
    public static final int gm_mode_pk = 0x3;
    /**
     * Both of these strings are compile-time constants, so their text is embedded in every class
     * that reads them; replacing a value means rebuilding those readers, not just this class.
     */
    public static final String wy_app_key = "YOUR_APP_KEY";
    public static final String wy_secret_key = "YOUR_SECRET_KEY";
    /**
     * Opaque identifiers passed on unchanged. There is one for single mode and one for team mode,
     * and none for gm_mode_pk.
     */
    public static final String wy_list_single = "56ee8a14df6a2820";
    public static final String wy_list_team = "3b7e68f34802579f";
    /**
     * Four identifiers per mode, numbered 01 to 04. The single set here and the team set below run
     * in parallel by number.
     */
    public static final String wy_achieve_single_01 = "60a5e157a1862b0d";
    public static final String wy_achieve_single_02 = "141d9c8e8ec1269e";
    public static final String wy_achieve_single_03 = "13e8b1e300f93145";
    public static final String wy_achieve_single_04 = "2a3c9673ed5f7d51";
    /**
     * Team counterparts of the four single identifiers above, with the same numbering.
     */
    public static final String wy_achieve_team_01 = "a48ff7ed34111633";
    public static final String wy_achieve_team_02 = "75544ea280fb5c8f";
    public static final String wy_achieve_team_03 = "116b5316ac923afa";
    public static final String wy_achieve_team_04 = "fd337e9612fddb12";

    public static final int gm_scene_num = 2;
    //一局游戏默认的总卡关数
    public static final int gm_total_stage = 15;
    /**
     * gm_touch_delay and touch_delay_set both hold 10, but they are separate constants: changing
     * one leaves the other as it is.
     */
    public static final int gm_touch_delay = 10;
    public static final int touch_delay_set = 10;
    /**
     * Base value for gm_time_set_team_rate below; 0.6 of 600 is 360.
     */
    public static final int gm_time_set = 600;
    /**
     * A float rate, so multiplying an int by it yields a float, and an int result needs a cast:
     * (int)(600 * 0.6f) gives 360.
     */
    public static final float gm_time_set_team_rate = 0.6f;
    //关卡物品位置数组、目标数组的数组长度
    public static final int target_max_num = 50;
    //炸弹爆炸范围
    public static final int blast_range = 200;
    //最大能爆炸的个数
    public static final int blast_max_num = 10;
    //炸弹爆炸过程的帧数
    public static final int blast_frame = 3;

    /**
     * miner_pull_frame (2), blast_frame (3) and rope_blast_frame (3) are separate frame counts;
     * equal values do not link them, so each must be changed on its own.
     */
    public static final int miner_pull_frame = 2;
    //绳子的宽度
    public static final int rope_width = 3;
    public static final int hook_width = 40;
    /**
     * rope_origin_length (12) and rope_origin_miner_left (45) are fixed int offsets; unlike the
     * four rope limits below, they are not scaled by the window width.
     */
    public static final int rope_origin_length = 12;
    public static final int rope_origin_miner_left = 45;
    public static final int rope_null_speed_rate = 5;
    public static final int rope_blast_frame = 3;
    /**
     * Unlike the literal constants, these four call Glb.r_win.width() while Cst is being
     * initialized. They run once, capture the width at that moment, and make the first use of Cst
     * also initialize Glb; if the window size is set later, they keep the old value. Multiplying
     * before dividing keeps precision under int division: a width of 1800 gives 1800*250/900 =
     * 500, whereas 250/900 alone would truncate to 0.
     */
    public static final int rope_limit_left_left = Glb.r_win.width() * 250 / 900;
    /**
     * With a width of 1800 this is 1800*365/900 = 730, so the left band spans 115/900 of the
     * width, and so does the right band.
     */
    public static final int rope_limit_left_right = Glb.r_win.width() * 365 / 900;
    /**
     * The two bands mirror each other about 430/900 of the width, since 250 + 610 = 365 + 495 =
     * 860; with a width of 1800 this one is 990.
     */
    public static final int rope_limit_right_left = Glb.r_win.width() * 495 / 900;
    /**
     * With a width of 1800 this is 1800*610/900 = 1220. The int product overflows only once the
     * width passes about 3.5 million, since 610 × 3,520,466 already exceeds Integer.MAX_VALUE.
     */
    public static final int rope_limit_right_right = Glb.r_win.width() * 610 / 900;
    /**
     * angle_limit equals exactly fourteen of these steps, 14 × 0.08722222 = 1.2211111. Repeated
     * float addition can drift from that product, so a value built by adding steps may not test ==
     * against the limit.
     */
    public static final float angle_step = 0.08722222f;
    public static final float angle_limit = 1.221111f;

    /**
     * A constant boolean: javac may drop branches guarded by it in the classes that read it, so
     * its value is fixed when those classes are built.
     */
    public static final boolean ad_show = true;
    public static final int tool_diamond_rate = 2;
    public static final int tool_luck_rate = 3;
    /**
     * The three bonus kinds are 0, 1 and 2, consecutive from zero, so they can index a
     * three-element array; a new kind would take 3.
     */
    public static final int bonus_kind_score = 0;
    public static final int bonus_kind_strong = 1;
    public static final int bonus_kind_bomb = 2;
    public static final int bonus_score_range = 200;
    public static final int bonus_score_min = 100;
    /**
     * Holds the text "received". As a String constant it is interned, but text that arrives at run
     * time still needs equals() to compare against it, because == would compare references.
     */
    public static final String msg_receive = "received";
    //对战模式
    public static final int[] pk_mode_stage_target = {1, 6, 8, 14, 16, 19, 22, 24, 26, 29, 2, 7, 10, 15,
            17, 21, 23, 25, 27, 30, 3, 9, 11, 13, 18, 20, 28, 33,};
    /**
     * Parallel to pk_mode_stage_target: both hold 28 entries, so index i pairs the i-th target
     * value with the i-th goal. The goals rise strictly from 1500 to 56500. The target values, 1
     * to 33 with none repeated, form three ascending runs of 10, 10 and 8 (1 to 29, 2 to 30, 3 to
     * 33). The trailing commas in both initializers add no element.
     */
    public static final int[] pk_mode_stage_goal = {1500, 2200, 3600, 5500, 7000, 10000, 11000, 14000,
            15000, 18000, 19000, 21000, 23000, 25000, 26000, 28000, 30000, 33000, 34000, 37000,
            39000, 41000, 44000, 45500, 47500, 50500, 53500, 56500,};

    /*关卡物品属性参数*/
    public static final float score_pk_goal_rate = 0.4f;
    //物品种类数
    public static final int target_kind_num = 19;

    /**
     * One entry per kind, 19 in all, matching target_kind_num; the index is the kind that opens
     * each {kind, x, y} layout entry. Layout entries with kind -1 can't index this array, because
     * a -1 index throws ArrayIndexOutOfBoundsException. Kinds 5, 7 and 13 hold -1 instead of an
     * amount. Pairs swapped in by the sky layouts share values: kinds 3 and 14 both hold 5, kinds
     * 4 and 12 both hold 2, and kinds 9, 11, 16 and 18 all hold 605.
     */
    public static final int[] target_money = new int[]{
            500,
            100,
            50,
            5,
            2,
            -1,
            600,
            -1,
            5,
            605,
            5,
            605,
            2,
            -1,
            5,
            5,
            605,
            5,
            605,
    };
    /**
     * One float per kind, with the same indexing. Only kind 7 holds -1; kinds 5, 6 and 13 hold the
     * top value 1.5, and kinds 3 and 14 the lowest, 0.07. The length comes from the initializer,
     * not from target_kind_num, so adding a kind means appending here and to every other per-kind
     * array by hand.
     */
    public static final float[] target_pull_speed = new float[]{
            0.15f,
            0.7f,
            1.0f,
            0.07f,
            0.15f,
            1.5f,
            1.5f,
            -1,
            0.25f,
            0.25f,
            0.25f,
            0.25f,
            0.15f,
            1.5f,
            0.07f,
            0.25f,
            0.25f,
            0.25f,
            0.25f,
    };
    /**
     * Widths per kind, read together with target_height_600 at the same index; kinds 3 and 14 are
     * the widest at 150. Layout x values run from 60 to 829 and y values from 210 to 556, which
     * fits the 900 width this name and the /900 rope limits both use. The longest layout holds 20
     * entries, under the 50 of target_max_num.
     */
    public static final int[] target_width_900 = new int[]{
            134,
            51,
            28,
            150,
            57,
            60,
            59,
            60,
            100,
            100,
            100,
            100,
            57,
            60,
            150,
            100,
            100,
            100,
            100,
    };
    /**
     * Heights per kind, parallel to target_width_900 index by index: kind 0 is 134 × 124, and
     * kinds 8 to 11 and 15 to 18 are all 100 × 100.
     */
    public static final int[] target_height_600 = new int[]{
            124,
            47,
            26,
            90,
            48,
            70,
            59,
            60,
            100,
            100,
            100,
            100,
            48,
            70,
            90,
            100,
            100,
            100,
            100,
    };
    /**
     * Mostly about half the matching width: kind 2 is 28 wide with 14 here, and kind 8 is 100 wide
     * with 50 here. Kinds 3 and 14 stay at 68 against a width of 150, and kind 10 holds 55 where
     * its sky pair, kind 17, holds 50.
     */
    public static final int[] target_detect_r = new int[]{
            68,
            26,
            14,
            68,
            29,
            33,
            29,
            29,
            50,
            50,
            55,
            50,
            29,
            33,
            68,
            50,
            50,
            50,
            50,
    };
    //[水平移动]-[是否可移动]数组
    public static final boolean[] target_movable_h = new boolean[target_kind_num];
    //[水平移动]-[移动最大范围]数组
    public static final int[] target_move_range_h = new int[target_kind_num];
    //[水平移动]-[移动的速度]数组
    public static final float[] target_move_speed_h = new float[target_kind_num];

    //[垂直移动]-[是否可移动]数组
    public static final boolean[] target_movable_v = new boolean[target_kind_num];
    //[垂直移动]-[移动的最大范围]数组
    public static final int[] target_move_range_v = new int[target_kind_num];
    //[垂直移动]-[移动的速度]数组
    public static final float[] target_move_speed_v = new float[target_kind_num];

    static {
        // Runs once at class initialization, after the six movement arrays above have been created
        // with Java defaults of false and 0, and before the stage tables further down are built.
        // Any kind not assigned here stays not movable, with range and speed 0. Only kinds 8, 9,
        // 15 and 16 are flagged for horizontal movement.
        target_movable_h[8] = true;
        target_movable_h[9] = true;
        target_movable_h[15] = true;
        target_movable_h[16] = true;
        // Vertical movement is flagged only for kinds 10, 11, 17 and 18. None of these is
        // horizontally movable, so no kind is flagged on both axes.
        target_movable_v[10] = true;
        target_movable_v[11] = true;
        target_movable_v[17] = true;
        target_movable_v[18] = true;
        // Ranges for kinds 0 to 7 and 12 copy target_detect_r entry by entry (68, 26, 14, 68, 29,
        // 33, 29, 29 and 29), although none of those kinds is flagged movable. Kinds 10, 11, 13,
        // 14, 17 and 18 keep the default 0.
        target_move_range_h[0] = 68;
        target_move_range_h[1] = 26;
        target_move_range_h[2] = 14;
        target_move_range_h[3] = 68;
        target_move_range_h[4] = 29;
        target_move_range_h[5] = 33;
        target_move_range_h[6] = 29;
        target_move_range_h[7] = 29;
        // Among horizontally movable kinds, kind 8 and its sky pair 15 get 100, while kind 9 and
        // its pair 16 get 80. The 9-then-8 order changes nothing, because each line writes its own
        // slot.
        target_move_range_h[9] = 80;
        target_move_range_h[8] = 100;
        target_move_range_h[12] = 29;
        target_move_range_h[16] = 80;
        target_move_range_h[15] = 100;
        // Same copy of target_detect_r for kinds 0 to 7 and 12 as on the horizontal side. Kind 8
        // gets 100 here, even though it is flagged only for horizontal movement.
        target_move_range_v[0] = 68;
        target_move_range_v[1] = 26;
        target_move_range_v[2] = 14;
        target_move_range_v[3] = 68;
        target_move_range_v[4] = 29;
        target_move_range_v[5] = 33;
        target_move_range_v[6] = 29;
        target_move_range_v[7] = 29;
        target_move_range_v[8] = 100;
        // Vertically movable pairs: kinds 10 and 17 get 80, and kinds 11 and 18 get 60. Kinds 9,
        // 13, 14, 15 and 16 keep 0.
        target_move_range_v[10] = 80;
        target_move_range_v[11] = 60;
        target_move_range_v[12] = 29;
        target_move_range_v[17] = 80;
        target_move_range_v[18] = 60;
        // All 19 horizontal speeds are written, some explicitly to 0. Kinds 1 to 7 and 12 reuse
        // their target_detect_r values as speeds, while kind 0 gets 5.
        target_move_speed_h[0] = 5.0f;
        target_move_speed_h[1] = 26.0f;
        target_move_speed_h[2] = 14.0f;
        target_move_speed_h[3] = 68.0f;
        target_move_speed_h[4] = 29.0f;
        target_move_speed_h[5] = 33.0f;
        target_move_speed_h[6] = 29.0f;
        target_move_speed_h[7] = 29.0f;
        // Movable horizontal pairs share speeds as they share ranges: kinds 8 and 15 at 5 with
        // range 100, kinds 9 and 16 at 3 with range 80. The pair with the shorter range also has
        // the lower speed.
        target_move_speed_h[8] = 5.0f;
        target_move_speed_h[9] = 3.0f;
        target_move_speed_h[10] = 0;
        target_move_speed_h[11] = 0;
        target_move_speed_h[12] = 29.0f;
        target_move_speed_h[13] = 0;
        target_move_speed_h[14] = 0;
        target_move_speed_h[15] = 5.0f;
        target_move_speed_h[16] = 3.0f;
        target_move_speed_h[17] = 0;
        target_move_speed_h[18] = 0;
        // All 19 vertical speeds are written too. Kind 8 gets 5 and kind 9 gets 0, matching their
        // vertical ranges of 100 and 0.
        target_move_speed_v[0] = 5.0f;
        target_move_speed_v[1] = 26.0f;
        target_move_speed_v[2] = 14.0f;
        target_move_speed_v[3] = 68.0f;
        target_move_speed_v[4] = 29.0f;
        target_move_speed_v[5] = 33.0f;
        target_move_speed_v[6] = 29.0f;
        target_move_speed_v[7] = 29.0f;
        target_move_speed_v[8] = 5.0f;
        target_move_speed_v[9] = 0;
        // Kinds 10 and 17 get 5 and kinds 11 and 18 get 3, giving vertical range/speed pairs of
        // 80/5 and 60/3 next to the horizontal 100/5 and 80/3.
        target_move_speed_v[10] = 5.0f;
        target_move_speed_v[11] = 3.0f;
        target_move_speed_v[12] = 29.0f;
        target_move_speed_v[13] = 0;
        target_move_speed_v[14] = 0;
        target_move_speed_v[15] = 0;
        target_move_speed_v[16] = 0;
        target_move_speed_v[17] = 5.0f;
        target_move_speed_v[18] = 3.0f;
    }

    /**
     * Four 15-entry flag arrays, one flag per stage in order, matching gm_total_stage and the 15
     * rows of stage_target. They differ only in how many leading stages are false: two in _1, one
     * in _2, three in _3 and four in _4. An index past 14 throws.
     */
    public static final boolean stage_tool_usable_1[] = new boolean[]{false, false, true, true, true,
            true, true, true, true, true, true, true, true, true, true,};
    /**
     * The earliest of the four to turn true, at index 1.
     */
    public static final boolean stage_tool_usable_2[] = new boolean[]{false, true, true, true, true,
            true, true, true, true, true, true, true, true, true, true,};
    /**
     * True from index 3 on.
     */
    public static final boolean stage_tool_usable_3[] = new boolean[]{false, false, false, true, true,
            true, true, true, true, true, true, true, true, true, true,};
    /**
     * True from index 4 on, the latest of the four.
     */
    public static final boolean stage_tool_usable_4[] = new boolean[]{false, false, false, false, true,
            true, true, true, true, true, true, true, true, true, true,};
    /**
     * One row per stage, 15 rows for gm_total_stage; the //1 to //15 labels count from one, so the
     * row labelled 15 is stage_target[14]. Row lengths run 1, 2, 3, 4, 4, 6, 8, then 10 for each
     * stage from 8 on. stage_goal has a row of the same length at each index, so
     * stage_target[i][j] pairs with stage_goal[i][j]. Values run from 1 to 34 and can repeat
     * within a row, as 26 does twice in stage 15.
     */
    public static final int[][] stage_target = new int[][]{
            //1
            {1},
            //2
            {3, 1},
            //3
            {2, 6, 4},
            //4
            {5, 8, 3, 10},
            //5
            {7, 9, 8, 11},
            //6
            {5, 6, 1, 7, 3, 9},
            //7
            {12, 13, 5, 14, 6, 15, 11, 8},
            //8
            {16, 17, 13, 10, 18, 14, 19, 6, 9, 20},
            //9
            {21, 7, 13, 22, 23, 15, 17, 24, 8, 25},
            //10
            {26, 6, 27, 14, 18, 28, 29, 17, 20, 30},
            //11
            {16, 17, 6, 14, 18, 22, 15, 21, 23, 24},
            //12
            {31, 7, 18, 32, 15, 33, 22, 30, 23, 34},
            //13
            {5, 6, 14, 10, 18, 21, 23, 27, 30, 33},
            //14
            {2, 8, 18, 14, 15, 17, 23, 27, 25, 29},
            //15
            {26, 32, 18, 14, 31, 17, 29, 28, 26, 24},
    };
    /**
     * Each row rises strictly from left to right, as stage 5's 1150, 3000, 4500, 9500 shows. The
     * last goal of a row does not rise across stages: stage 10 ends at 18500 and stage 11 at
     * 15500.
     */
    public static final int[][] stage_goal = new int[][]{
            //1
            {500},
            //2
            {1550, 2650},
            //3
            {650, 1350, 2650},
            //4
            {650, 1950, 3550, 5500},
            //5
            {1150, 3000, 4500, 9500},
            //6
            {650, 1550, 3000, 4200, 6300, 8500},
            //7
            {550, 1350, 2300, 3800, 4850, 5700, 8800, 10500},
            //8
            {650, 1550, 2600, 4500, 6500, 8000, 11000, 12000, 14100, 16550},
            //9
            {1150, 2650, 3500, 4500, 6750, 8800, 9850, 13600, 14800, 16550},
            //10
            {650, 1650, 2850, 4100, 6600, 8050, 10500, 12500, 15000, 18500},
            //11
            {650, 1550, 2600, 3600, 5800, 6800, 9550, 10600, 12500, 15500},
            //12
            {650, 2150, 4200, 5050, 7150, 10500, 11500, 15000, 17000, 18500},
            //13
            {650, 1150, 2650, 5000, 7800, 10000, 12050, 13000, 16500, 19000},
            //14
            {650, 1150, 3000, 5500, 7300, 9500, 12050, 13000, 16500, 19000},
            //15
            {650, 1150, 3000, 5500, 7300, 8800, 11050, 12500, 15500, 18000},
    };
    /**
     * One int per stage, 15 entries indexed like the rows of stage_goal. Each value is below the
     * stage_mark_goal_3 entry at the same index, e.g. 1200 against 1500 for stage 1.
     */
    public static final int[] stage_mark_goal_2 = new int[]{
            1200, 3500, 3350, 7800,
            10500, 10500, 14500, 20550,
            19550, 21000, 18550, 21500, 22000, 22000, 22000,
    };
    /**
     * Strictly above stage_mark_goal_2 at every index, from 1500 against 1200 for stage 1 to 25000
     * against 22000 for stage 15. As with _2, values are not ordered across stages: 25550 for
     * stage 8, then 23550 for stage 9.
     */
    public static final int[] stage_mark_goal_3 = new int[]{
            1500, 3700, 3600, 8500,
            12500, 11500, 16000, 25550,
            23550, 25000, 21500, 25000, 26000, 25000, 25000,
    };
    //云海模式
    public static final int[][] stage_target_sky = new int[][]{
            //1
            {1},
            //2
            {3, 1},
            //3
            {2, 6, 4},
            //4
            {5, 8, 3, 10},
            //5
            {7, 9, 8, 11},
            //6
            {5, 6, 1, 7, 3, 9},
            //7
            {12, 13, 5, 14, 6, 15, 11, 8},
            //8
            {16, 17, 13, 10, 18, 14, 19, 6, 9, 20},
            //9
            {21, 7, 13, 22, 23, 15, 17, 24, 8, 25},
            //10
            {26, 6, 27, 14, 18, 28, 29, 17, 20, 30},
            //11
            {16, 17, 6, 14, 18, 22, 15, 21, 23, 24},
            //12
            {31, 7, 18, 32, 15, 33, 22, 30, 23, 34},
            //13
            {5, 6, 14, 10, 18, 21, 23, 27, 30, 33},
            //14
            {2, 8, 18, 14, 15, 17, 23, 27, 25, 29},
            //15
            {26, 32, 18, 14, 31, 17, 29, 28, 26, 24},
    };
    /**
     * Same values as stage_goal row for row, just as stage_target_sky repeats stage_target entry
     * for entry. They are separate arrays, so an edit to one mode's table does not carry over to
     * the other.
     */
    public static final int[][] stage_goal_sky = new int[][]{
            //1
            {500},
            //2
            {1550, 2650},
            //3
            {650, 1350, 2650},
            //4
            {650, 1950, 3550, 5500},
            //5
            {1150, 3000, 4500, 9500},
            //6
            {650, 1550, 3000, 4200, 6300, 8500},
            //7
            {550, 1350, 2300, 3800, 4850, 5700, 8800, 10500},
            //8
            {650, 1550, 2600, 4500, 6500, 8000, 11000, 12000, 14100, 16550},
            //9
            {1150, 2650, 3500, 4500, 6750, 8800, 9850, 13600, 14800, 16550},
            //10
            {650, 1650, 2850, 4100, 6600, 8050, 10500, 12500, 15000, 18500},
            //11
            {650, 1550, 2600, 3600, 5800, 6800, 9550, 10600, 12500, 15500},
            //12
            {650, 2150, 4200, 5050, 7150, 10500, 11500, 15000, 17000, 18500},
            //13
            {650, 1150, 2650, 5000, 7800, 10000, 12050, 13000, 16500, 19000},
            //14
            {650, 1150, 3000, 5500, 7300, 9500, 12050, 13000, 16500, 19000},
            //15
            {650, 1150, 3000, 5500, 7300, 8800, 11050, 12500, 15500, 18000},
    };
    /**
     * Equal to stage_mark_goal_2 entry by entry.
     */
    public static final int[] stage_mark_goal_sky_2 = new int[]{
            1200, 3500, 3350, 7800,
            10500, 10500, 14500, 20550,
            19550, 21000, 18550, 21500, 22000, 22000, 22000,
    };
    /**
     * Equal to stage_mark_goal_3 entry by entry. As with every array here, final fixes only the
     * reference, so an element written at run time would change it for every reader.
     */
    public static final int[] stage_mark_goal_sky_3 = new int[]{
            1500, 3700, 3600, 8500,
            12500, 11500, 16000, 25550,
            23550, 25000, 21500, 25000, 26000, 25000, 25000,
    };

    /**
     * 关卡物品的 种类+位置，即起始位置的x.y值
     */
    public static final int[][][] target_kind_x_y = new int[][][]{
            {
                    {0, 129, 493},
                    {0, 406, 352},
                    {0, 685, 466},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {-1, 0, 0},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {2, 300, 375},
                    {2, 370, 525},
                    {2, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {0, 327, 397},
                    {0, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {-1, 0, 0},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {3, 300, 375},
                    {2, 370, 525},
                    {3, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {2, 370, 525},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
                    {4, 60, 363},
                    {4, 259, 399},
                    {4, 556, 337},
                    {4, 817, 402},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {4, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {3, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {1, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {3, 344, 495},
                    {4, 217, 266},
                    {4, 660, 266},
                    {6, 137, 503},
                    {6, 537, 513},
                    {6, 764, 402},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {5, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {0, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {5, 217, 266},
                    {5, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {1, 764, 402},
            },
            {
                    {5, 70, 252},
                    {2, 70, 391},
                    {5, 100, 514},
                    {1, 191, 212},
                    {0, 242, 342},
                    {5, 223, 548},
                    {5, 328, 450},
                    {2, 436, 317},
                    {5, 446, 510},
                    {0, 600, 333},
                    {5, 571, 459},
                    {1, 666, 213},
                    {5, 669, 556},
                    {5, 829, 249},
                    {2, 779, 378},
                    {5, 780, 515},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {4, 268, 261},
                    {4, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {7, 300, 393},
                    {2, 370, 525},
                    {7, 553, 357},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {7, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {0, 580, 332},
                    {7, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {7, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {7, 344, 495},
                    {4, 217, 266},
                    {4, 660, 266},
                    {6, 137, 503},
                    {6, 537, 513},
                    {6, 764, 402},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {7, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {5, 217, 266},
                    {5, 660, 266},
                    {7, 137, 503},
                    {1, 537, 513},
                    {7, 764, 402},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {8, 450, 366},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {8, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {8, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {8, 217, 266},
                    {5, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {8, 764, 402},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {8, 268, 261},
                    {8, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {6, 71, 297},
                    {6, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {8, 212, 414},
                    {5, 282, 538},
                    {6, 325, 347},
                    {0, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {5, 602, 548},
                    {8, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {6, 799, 500},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {9, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {8, 450, 366},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {8, 304, 329},
                    {9, 392, 476},
                    {2, 436, 259},
                    {8, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {9, 108, 393},
                    {6, 505, 408},
                    {9, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {8, 217, 266},
                    {5, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {8, 764, 402},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {8, 268, 261},
                    {8, 607, 254},
                    {6, 108, 264},
                    {9, 109, 523},
                    {6, 229, 424},
                    {9, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {9, 756, 524},
            },
            {
                    {6, 71, 297},
                    {9, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {8, 212, 414},
                    {5, 282, 538},
                    {6, 325, 347},
                    {9, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {5, 602, 548},
                    {8, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {9, 799, 500},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {10, 300, 375},
                    {2, 370, 525},
                    {10, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 280, 546},
                    {10, 304, 329},
                    {9, 392, 476},
                    {2, 436, 259},
                    {10, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
                    {7, 212, 450},
                    {7, 678, 427},
            },
            {
                    {7, 384, 394},
                    {7, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {8, 268, 261},
                    {8, 607, 254},
                    {6, 108, 264},
                    {9, 109, 523},
                    {11, 229, 424},
                    {9, 449, 503},
                    {6, 754, 239},
                    {11, 712, 396},
                    {9, 756, 524},
            },
            {
                    {6, 71, 297},
                    {9, 90, 478},
                    {1, 181, 228},
                    {7, 208, 318},
                    {8, 212, 414},
                    {5, 282, 538},
                    {11, 325, 347},
                    {9, 436, 507},
                    {11, 537, 347},
                    {1, 604, 237},
                    {5, 602, 548},
                    {8, 653, 442},
                    {7, 708, 341},
                    {6, 809, 290},
                    {9, 799, 500},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {7, 105, 389},
                    {7, 824, 359},
                    {4, 268, 261},
                    {4, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
                    {7, 286, 533},
                    {7, 618, 523},
            },
            {
                    {1, 110, 240},
                    {6, 117, 513},
                    {3, 218, 384},
                    {2, 370, 525},
                    {3, 643, 389},
                    {1, 826, 405},
                    {6, 725, 519},
                    {2, 800, 260},
                    {7, 368, 319},
                    {7, 512, 321},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {3, 304, 329},
                    {0, 394, 514},
                    {7, 436, 259},
                    {3, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
            },
            {
                    {8, 369, 366},
                    {8, 554, 366},
                    {2, 105, 389},
                    {7, 430, 210},
                    {2, 824, 359},
                    {8, 268, 261},
                    {8, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {6, 71, 297},
                    {9, 90, 478},
                    {1, 181, 228},
                    {7, 208, 318},
                    {8, 212, 414},
                    {5, 282, 538},
                    {10, 325, 347},
                    {9, 436, 507},
                    {10, 537, 347},
                    {1, 604, 237},
                    {5, 602, 548},
                    {8, 653, 442},
                    {7, 708, 341},
                    {6, 809, 290},
                    {9, 799, 500},
                    {7, 430, 276},
            },
            {
                    {5, 83, 267},
                    {1, 108, 416},
                    {2, 178, 212},
                    {0, 294, 500},
                    {4, 510, 353},
                    {2, 550, 254},
                    {2, 629, 283},
                    {4, 620, 455},
                    {2, 763, 328},
                    {4, 753, 438},
                    {6, 747, 528},
                    {-1, 629, 283},
                    {-1, 629, 283},
                    {-1, 629, 283},
                    {-1, 629, 283},
            },
            {
                    {2, 180, 210},
                    {5, 136, 310},
                    {1, 104, 450},
                    {5, 197, 555},
                    {4, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {3, 580, 332},
                    {5, 603, 513},
                    {2, 762, 328},
                    {5, 793, 430},
                    {-1, 664, 238},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {1, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {3, 344, 495},
                    {4, 217, 266},
                    {4, 660, 266},
                    {6, 137, 503},
                    {6, 537, 550},
                    {6, 764, 402},
                    {-1, 664, 238},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {4, 268, 261},
                    {4, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
                    {-1, 664, 238},
            },
            {
                    {6, 71, 297},
                    {6, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {7, 212, 414},
                    {5, 282, 538},
                    {6, 325, 347},
                    {0, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {5, 602, 548},
                    {7, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {6, 799, 500},
                    {-1, 793, 430},
                    {-1, 664, 238},
                    {-1, 793, 430},
                    {-1, 793, 430},
                    {-1, 793, 430},
            },
            {
                    {5, 70, 252},
                    {2, 70, 391},
                    {5, 100, 514},
                    {1, 191, 212},
                    {0, 242, 342},
                    {5, 223, 548},
                    {5, 328, 450},
                    {2, 436, 317},
                    {5, 446, 510},
                    {0, 600, 333},
                    {5, 571, 459},
                    {1, 666, 213},
                    {5, 669, 556},
                    {5, 829, 249},
                    {2, 779, 378},
                    {5, 780, 515},
                    {-1, 664, 238},
                    {-1, 793, 430},
                    {-1, 793, 430},
                    {-1, 793, 430},
            },
    };
    /**
     * 云海模式关卡物品的 种类+位置，即起始位置的x.y值
     */
    public static final int[][][] target_kind_sky_x_y = new int[][][]{
            {
                    {0, 129, 493},
                    {0, 406, 352},
                    {0, 685, 466},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {-1, 0, 0},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {2, 300, 375},
                    {2, 370, 525},
                    {2, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {0, 327, 397},
                    {0, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {-1, 0, 0},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {14, 300, 375},
                    {2, 370, 525},
                    {14, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {2, 370, 525},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
                    {12, 60, 363},
                    {12, 259, 399},
                    {12, 556, 337},
                    {12, 817, 402},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {12, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {14, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {1, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {14, 344, 495},
                    {12, 217, 266},
                    {12, 660, 266},
                    {6, 137, 503},
                    {6, 537, 513},
                    {6, 764, 402},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {13, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {0, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {13, 217, 266},
                    {13, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {1, 764, 402},
            },
            {
                    {13, 70, 252},
                    {2, 70, 391},
                    {13, 100, 514},
                    {1, 191, 212},
                    {0, 242, 342},
                    {13, 223, 548},
                    {13, 328, 450},
                    {2, 436, 317},
                    {13, 446, 510},
                    {0, 600, 333},
                    {13, 571, 459},
                    {1, 666, 213},
                    {13, 669, 556},
                    {13, 829, 249},
                    {2, 779, 378},
                    {13, 780, 515},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {12, 268, 261},
                    {12, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {7, 300, 393},
                    {2, 370, 525},
                    {7, 553, 357},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {7, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {0, 580, 332},
                    {7, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {7, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {7, 344, 495},
                    {12, 217, 266},
                    {12, 660, 266},
                    {6, 137, 503},
                    {6, 537, 513},
                    {6, 764, 402},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {7, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {13, 217, 266},
                    {13, 660, 266},
                    {7, 137, 503},
                    {1, 537, 513},
                    {7, 764, 402},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {1, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {15, 450, 366},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {15, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {15, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {6, 108, 393},
                    {6, 505, 408},
                    {6, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {15, 217, 266},
                    {13, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {15, 764, 402},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {15, 268, 261},
                    {15, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {6, 71, 297},
                    {6, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {15, 212, 414},
                    {13, 282, 538},
                    {6, 325, 347},
                    {0, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {13, 602, 548},
                    {15, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {6, 799, 500},
            },
            {
                    {1, 111, 241},
                    {1, 60, 352},
                    {1, 327, 397},
                    {1, 552, 309},
                    {16, 526, 516},
                    {1, 753, 216},
                    {0, 130, 493},
                    {0, 684, 463},
                    {15, 450, 366},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {15, 304, 329},
                    {16, 392, 476},
                    {2, 436, 259},
                    {15, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {16, 108, 393},
                    {6, 505, 408},
                    {16, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {0, 344, 495},
                    {15, 217, 266},
                    {13, 660, 266},
                    {1, 137, 503},
                    {1, 537, 513},
                    {15, 764, 402},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {15, 268, 261},
                    {15, 607, 254},
                    {6, 108, 264},
                    {16, 109, 523},
                    {6, 229, 424},
                    {16, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {16, 756, 524},
            },
            {
                    {6, 71, 297},
                    {16, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {15, 212, 414},
                    {13, 282, 538},
                    {6, 325, 347},
                    {16, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {13, 602, 548},
                    {15, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {16, 799, 500},
            },
            {
                    {1, 110, 240},
                    {0, 135, 490},
                    {17, 300, 375},
                    {2, 370, 525},
                    {17, 530, 345},
                    {1, 530, 515},
                    {0, 675, 470},
                    {2, 800, 260},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 280, 546},
                    {17, 304, 329},
                    {16, 392, 476},
                    {2, 436, 259},
                    {17, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
                    {7, 212, 450},
                    {7, 678, 427},
            },
            {
                    {7, 384, 394},
                    {7, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {15, 268, 261},
                    {15, 607, 254},
                    {6, 108, 264},
                    {16, 109, 523},
                    {18, 229, 424},
                    {16, 449, 503},
                    {6, 754, 239},
                    {18, 712, 396},
                    {16, 756, 524},
            },
            {
                    {6, 71, 297},
                    {16, 90, 478},
                    {1, 181, 228},
                    {7, 208, 318},
                    {15, 212, 414},
                    {13, 282, 538},
                    {18, 325, 347},
                    {16, 436, 507},
                    {18, 537, 347},
                    {1, 604, 237},
                    {13, 602, 548},
                    {15, 653, 442},
                    {7, 708, 341},
                    {6, 809, 290},
                    {16, 799, 500},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {7, 105, 389},
                    {7, 824, 359},
                    {12, 268, 261},
                    {12, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
                    {7, 286, 533},
                    {7, 618, 523},
            },
            {
                    {1, 110, 240},
                    {6, 117, 513},
                    {14, 218, 384},
                    {2, 370, 525},
                    {14, 643, 389},
                    {1, 826, 405},
                    {6, 725, 519},
                    {2, 800, 260},
                    {7, 368, 319},
                    {7, 512, 321},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {14, 304, 329},
                    {0, 394, 514},
                    {7, 436, 259},
                    {14, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
            },
            {
                    {15, 369, 366},
                    {15, 554, 366},
                    {2, 105, 389},
                    {7, 430, 210},
                    {2, 824, 359},
                    {15, 268, 261},
                    {15, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
            },
            {
                    {6, 71, 297},
                    {16, 90, 478},
                    {1, 181, 228},
                    {7, 208, 318},
                    {15, 212, 414},
                    {13, 282, 538},
                    {17, 325, 347},
                    {16, 436, 507},
                    {17, 537, 347},
                    {1, 604, 237},
                    {13, 602, 548},
                    {15, 653, 442},
                    {7, 708, 341},
                    {6, 809, 290},
                    {16, 799, 500},
                    {7, 430, 276},
            },
            {
                    {13, 83, 267},
                    {1, 108, 416},
                    {2, 178, 212},
                    {0, 294, 500},
                    {12, 510, 353},
                    {2, 550, 254},
                    {2, 629, 283},
                    {12, 620, 455},
                    {2, 763, 328},
                    {12, 753, 438},
                    {6, 747, 528},
                    {-1, 629, 283},
                    {-1, 629, 283},
                    {-1, 629, 283},
                    {-1, 629, 283},
            },
            {
                    {2, 180, 210},
                    {13, 136, 310},
                    {1, 104, 450},
                    {13, 197, 555},
                    {12, 304, 329},
                    {0, 392, 476},
                    {2, 436, 259},
                    {14, 580, 332},
                    {13, 603, 513},
                    {2, 762, 328},
                    {13, 793, 430},
                    {-1, 664, 238},
            },
            {
                    {1, 108, 393},
                    {1, 505, 408},
                    {1, 767, 544},
                    {2, 349, 348},
                    {2, 822, 277},
                    {14, 344, 495},
                    {12, 217, 266},
                    {12, 660, 266},
                    {6, 137, 503},
                    {6, 537, 550},
                    {6, 764, 402},
                    {-1, 664, 238},
            },
            {
                    {1, 384, 394},
                    {1, 562, 403},
                    {2, 105, 389},
                    {2, 465, 289},
                    {2, 824, 359},
                    {12, 268, 261},
                    {12, 607, 254},
                    {6, 108, 264},
                    {6, 109, 523},
                    {6, 229, 424},
                    {6, 449, 503},
                    {6, 754, 239},
                    {6, 712, 396},
                    {6, 756, 524},
                    {-1, 664, 238},
            },
            {
                    {6, 71, 297},
                    {6, 90, 478},
                    {1, 181, 228},
                    {2, 208, 318},
                    {7, 212, 414},
                    {13, 282, 538},
                    {6, 325, 347},
                    {0, 436, 507},
                    {6, 537, 347},
                    {1, 604, 237},
                    {13, 602, 548},
                    {7, 653, 442},
                    {2, 708, 341},
                    {6, 809, 290},
                    {6, 799, 500},
                    {-1, 793, 430},
                    {-1, 664, 238},
                    {-1, 793, 430},
                    {-1, 793, 430},
                    {-1, 793, 430},
            },
            {
                    {13, 70, 252},
                    {2, 70, 391},
                    {13, 100, 514},
                    {1, 191, 212},
                    {0, 242, 342},
                    {13, 223, 548},
                    {13, 328, 450},
                    {2, 436, 317},
                    {13, 446, 510},
                    {0, 600, 333},
                    {13, 571, 459},
                    {1, 666, 213},
                    {13, 669, 556},
                    {13, 829, 249},
                    {2, 779, 378},
                    {13, 780, 515},
                    {-1, 664, 238},
                    {-1, 793, 430},
                    {-1, 793, 430},
                    {-1, 793, 430},
            },
    };

    /**
     * A constant false: javac may compile branches under if (Cst.tst_mode) out of the reading
     * classes, so turning it on needs those classes recompiled as well.
     */
    public static final boolean tst_mode = false;

}
