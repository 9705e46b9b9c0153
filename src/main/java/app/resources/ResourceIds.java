/*
 * Supplies 135 int arrays of ids, plus int constants that name positions inside some of them, so
 * code can read an entry as STYLEABLE_n[STYLEABLE_n_INDEX_i] without writing a bare number. The
 * arrays are blank finals that the single static initializer fills, top to bottom, the first time
 * the class is initialized. The position constants are compile-time constants, so javac copies
 * their values into the code that uses them, and reading one does not initialize the class. The
 * class declares no methods, and its only shared state is these fields. For example,
 * STYLEABLE_13[STYLEABLE_13_INDEX_2] yields 2130969233.
 */
package app.resources;

/**
 * Styleable attribute id sets and the indices of the attributes within them.
 * Each STYLEABLE_n_INDEX_i constant is the position of an attribute in STYLEABLE_n.
 */
public final class ResourceIds {
   /**
    * Every array field from here through STYLEABLE_135 is declared without an initializer. Java
    * therefore requires the static block at the end to assign each one exactly once before any
    * code can read it. STYLEABLE_1 receives 29 ids and has no position constants in this class.
    */
   public static final int[] STYLEABLE_1;
   public static final int[] STYLEABLE_2;
   public static final int[] STYLEABLE_3;
   /**
    * STYLEABLE_4 is given a zero-length array. Its length is 0, a loop over it runs no iterations,
    * and any indexed read throws ArrayIndexOutOfBoundsException.
    */
   public static final int[] STYLEABLE_4;
   public static final int[] STYLEABLE_5;
   public static final int[] STYLEABLE_6;
   public static final int[] STYLEABLE_7;
   /**
    * STYLEABLE_8 is filled with the same six values, in the same order, as STYLEABLE_116. Each
    * comes from its own array creation, so comparing the two references with == gives false, while
    * java.util.Arrays.equals on them returns true.
    */
   public static final int[] STYLEABLE_8;
   /**
    * A value can recur across arrays at different positions. 16843161 is entry 1 of STYLEABLE_9,
    * entry 0 of STYLEABLE_10 and the only entry of STYLEABLE_117, so a position means something
    * only for its own array.
    */
   public static final int[] STYLEABLE_9;
   public static final int[] STYLEABLE_10;
   public static final int[] STYLEABLE_11;
   public static final int[] STYLEABLE_12;
   /**
    * STYLEABLE_13 is one of the arrays whose position constants cover every entry: it has three
    * entries, and STYLEABLE_13_INDEX_0 through _2 name all of them.
    */
   public static final int[] STYLEABLE_13;
   public static final int[] STYLEABLE_14;
   public static final int[] STYLEABLE_15;
   public static final int[] STYLEABLE_16;
   public static final int[] STYLEABLE_17;
   public static final int[] STYLEABLE_18;
   public static final int[] STYLEABLE_19;
   public static final int[] STYLEABLE_20;
   public static final int[] STYLEABLE_21;
   public static final int[] STYLEABLE_22;
   public static final int[] STYLEABLE_23;
   public static final int[] STYLEABLE_24;
   public static final int[] STYLEABLE_25;
   public static final int[] STYLEABLE_26;
   public static final int[] STYLEABLE_27;
   public static final int[] STYLEABLE_28;
   public static final int[] STYLEABLE_29;
   public static final int[] STYLEABLE_30;
   public static final int[] STYLEABLE_31;
   public static final int[] STYLEABLE_32;
   public static final int[] STYLEABLE_33;
   public static final int[] STYLEABLE_34;
   public static final int[] STYLEABLE_35;
   public static final int[] STYLEABLE_36;
   public static final int[] STYLEABLE_37;
   public static final int[] STYLEABLE_38;
   public static final int[] STYLEABLE_39;
   public static final int[] STYLEABLE_40;
   public static final int[] STYLEABLE_41;
   public static final int[] STYLEABLE_42;
   public static final int[] STYLEABLE_43;
   public static final int[] STYLEABLE_44;
   public static final int[] STYLEABLE_45;
   public static final int[] STYLEABLE_46;
   public static final int[] STYLEABLE_47;
   public static final int[] STYLEABLE_48;
   public static final int[] STYLEABLE_49;
   public static final int[] STYLEABLE_50;
   public static final int[] STYLEABLE_51;
   public static final int[] STYLEABLE_52;
   public static final int[] STYLEABLE_53;
   public static final int[] STYLEABLE_54;
   public static final int[] STYLEABLE_55;
   public static final int[] STYLEABLE_56;
   public static final int[] STYLEABLE_57;
   public static final int[] STYLEABLE_58;
   public static final int[] STYLEABLE_59;
   public static final int[] STYLEABLE_60;
   public static final int[] STYLEABLE_61;
   public static final int[] STYLEABLE_62;
   public static final int[] STYLEABLE_63;
   public static final int[] STYLEABLE_64;
   public static final int[] STYLEABLE_65;
   public static final int[] STYLEABLE_66;
   public static final int[] STYLEABLE_67;
   public static final int[] STYLEABLE_68;
   public static final int[] STYLEABLE_69;
   public static final int[] STYLEABLE_70;
   public static final int[] STYLEABLE_71;
   public static final int[] STYLEABLE_72;
   public static final int[] STYLEABLE_73;
   public static final int[] STYLEABLE_74;
   public static final int[] STYLEABLE_75;
   public static final int[] STYLEABLE_76;
   public static final int[] STYLEABLE_77;
   public static final int[] STYLEABLE_78;
   public static final int[] STYLEABLE_79;
   public static final int[] STYLEABLE_80;
   public static final int[] STYLEABLE_81;
   public static final int[] STYLEABLE_82;
   public static final int[] STYLEABLE_83;
   public static final int[] STYLEABLE_84;
   public static final int[] STYLEABLE_85;
   public static final int[] STYLEABLE_86;
   public static final int[] STYLEABLE_87;
   public static final int[] STYLEABLE_88;
   public static final int[] STYLEABLE_89;
   public static final int[] STYLEABLE_90;
   public static final int[] STYLEABLE_91;
   public static final int[] STYLEABLE_92;
   public static final int[] STYLEABLE_93;
   public static final int[] STYLEABLE_94;
   public static final int[] STYLEABLE_95;
   public static final int[] STYLEABLE_96;
   public static final int[] STYLEABLE_97;
   public static final int[] STYLEABLE_98;
   public static final int[] STYLEABLE_99;
   public static final int[] STYLEABLE_100;
   public static final int[] STYLEABLE_101;
   public static final int[] STYLEABLE_102;
   public static final int[] STYLEABLE_103;
   public static final int[] STYLEABLE_104;
   public static final int[] STYLEABLE_105;
   public static final int[] STYLEABLE_106;
   public static final int[] STYLEABLE_107;
   public static final int[] STYLEABLE_108;
   public static final int[] STYLEABLE_109;
   public static final int[] STYLEABLE_110;
   public static final int[] STYLEABLE_111;
   public static final int[] STYLEABLE_112;
   public static final int[] STYLEABLE_113;
   public static final int[] STYLEABLE_114;
   public static final int[] STYLEABLE_115;
   public static final int[] STYLEABLE_116;
   public static final int[] STYLEABLE_117;
   public static final int[] STYLEABLE_118;
   public static final int[] STYLEABLE_119;
   public static final int[] STYLEABLE_120;
   public static final int[] STYLEABLE_121;
   public static final int[] STYLEABLE_122;
   public static final int[] STYLEABLE_123;
   public static final int[] STYLEABLE_124;
   public static final int[] STYLEABLE_125;
   public static final int[] STYLEABLE_126;
   public static final int[] STYLEABLE_127;
   public static final int[] STYLEABLE_128;
   public static final int[] STYLEABLE_129;
   public static final int[] STYLEABLE_130;
   public static final int[] STYLEABLE_131;
   public static final int[] STYLEABLE_132;
   public static final int[] STYLEABLE_133;
   public static final int[] STYLEABLE_134;
   /**
    * STYLEABLE_135 is the last field the static block assigns. A 136th array needs both a blank
    * final here and an assignment in that block, or the class fails to compile under Java's
    * definite-assignment rule.
    */
   public static final int[] STYLEABLE_135;

   /**
    * STYLEABLE_13 has exactly three entries, so these constants cover every position; for example,
    * STYLEABLE_13_INDEX_1 reads 2130969232. Each constant in this class is a constant variable, so
    * its value is compiled into the classes that use it. Changing a value means recompiling those
    * classes, and reading a constant never triggers the static initializer.
    */
   public static final int STYLEABLE_13_INDEX_0 = 0;
   public static final int STYLEABLE_13_INDEX_1 = 1;
   public static final int STYLEABLE_13_INDEX_2 = 2;

   /**
    * STYLEABLE_19 has 12 entries, and its constants run from 0 to 11 without a gap, so
    * STYLEABLE_19_INDEX_11 is its last valid position. STYLEABLE_19_INDEX_6 reads 2130969091.
    */
   public static final int STYLEABLE_19_INDEX_0 = 0;
   public static final int STYLEABLE_19_INDEX_1 = 1;
   public static final int STYLEABLE_19_INDEX_2 = 2;
   public static final int STYLEABLE_19_INDEX_3 = 3;
   public static final int STYLEABLE_19_INDEX_4 = 4;
   public static final int STYLEABLE_19_INDEX_5 = 5;
   public static final int STYLEABLE_19_INDEX_6 = 6;
   public static final int STYLEABLE_19_INDEX_7 = 7;
   public static final int STYLEABLE_19_INDEX_8 = 8;
   public static final int STYLEABLE_19_INDEX_9 = 9;
   public static final int STYLEABLE_19_INDEX_10 = 10;
   public static final int STYLEABLE_19_INDEX_11 = 11;

   /**
    * STYLEABLE_23 has 22 entries, but its constants stop at 20, so position 21, which holds
    * 2130969471, has no name. STYLEABLE_23_INDEX_3 reads 2130968655, the first entry after the
    * three smaller values 16843039, 16843040 and 16843840.
    */
   public static final int STYLEABLE_23_INDEX_0 = 0;
   public static final int STYLEABLE_23_INDEX_1 = 1;
   public static final int STYLEABLE_23_INDEX_2 = 2;
   public static final int STYLEABLE_23_INDEX_3 = 3;
   public static final int STYLEABLE_23_INDEX_4 = 4;
   public static final int STYLEABLE_23_INDEX_5 = 5;
   public static final int STYLEABLE_23_INDEX_6 = 6;
   public static final int STYLEABLE_23_INDEX_7 = 7;
   public static final int STYLEABLE_23_INDEX_8 = 8;
   public static final int STYLEABLE_23_INDEX_9 = 9;
   public static final int STYLEABLE_23_INDEX_10 = 10;
   public static final int STYLEABLE_23_INDEX_11 = 11;
   public static final int STYLEABLE_23_INDEX_12 = 12;
   public static final int STYLEABLE_23_INDEX_13 = 13;
   public static final int STYLEABLE_23_INDEX_14 = 14;
   public static final int STYLEABLE_23_INDEX_15 = 15;
   public static final int STYLEABLE_23_INDEX_16 = 16;
   public static final int STYLEABLE_23_INDEX_17 = 17;
   public static final int STYLEABLE_23_INDEX_18 = 18;
   public static final int STYLEABLE_23_INDEX_19 = 19;
   public static final int STYLEABLE_23_INDEX_20 = 20;

   /**
    * STYLEABLE_26 has 42 entries. The constants below name positions 0 to 37 and 39 to 41, so
    * position 38, which holds 2130969471, has no name. STYLEABLE_26_INDEX_7 reads 2130968739, the
    * first entry above the seven smaller values at positions 0 to 6.
    */
   public static final int STYLEABLE_26_INDEX_0 = 0;
   public static final int STYLEABLE_26_INDEX_1 = 1;
   public static final int STYLEABLE_26_INDEX_2 = 2;
   public static final int STYLEABLE_26_INDEX_3 = 3;
   public static final int STYLEABLE_26_INDEX_4 = 4;
   public static final int STYLEABLE_26_INDEX_5 = 5;
   public static final int STYLEABLE_26_INDEX_6 = 6;
   public static final int STYLEABLE_26_INDEX_7 = 7;
   public static final int STYLEABLE_26_INDEX_8 = 8;
   public static final int STYLEABLE_26_INDEX_9 = 9;
   public static final int STYLEABLE_26_INDEX_10 = 10;
   public static final int STYLEABLE_26_INDEX_11 = 11;
   public static final int STYLEABLE_26_INDEX_12 = 12;
   public static final int STYLEABLE_26_INDEX_13 = 13;
   public static final int STYLEABLE_26_INDEX_14 = 14;
   public static final int STYLEABLE_26_INDEX_15 = 15;
   public static final int STYLEABLE_26_INDEX_16 = 16;
   public static final int STYLEABLE_26_INDEX_17 = 17;
   public static final int STYLEABLE_26_INDEX_18 = 18;
   public static final int STYLEABLE_26_INDEX_19 = 19;
   public static final int STYLEABLE_26_INDEX_20 = 20;
   public static final int STYLEABLE_26_INDEX_21 = 21;
   public static final int STYLEABLE_26_INDEX_22 = 22;
   public static final int STYLEABLE_26_INDEX_23 = 23;
   public static final int STYLEABLE_26_INDEX_24 = 24;
   public static final int STYLEABLE_26_INDEX_25 = 25;
   public static final int STYLEABLE_26_INDEX_26 = 26;
   public static final int STYLEABLE_26_INDEX_27 = 27;
   public static final int STYLEABLE_26_INDEX_28 = 28;
   public static final int STYLEABLE_26_INDEX_29 = 29;
   public static final int STYLEABLE_26_INDEX_30 = 30;
   public static final int STYLEABLE_26_INDEX_31 = 31;
   public static final int STYLEABLE_26_INDEX_32 = 32;
   public static final int STYLEABLE_26_INDEX_33 = 33;
   public static final int STYLEABLE_26_INDEX_34 = 34;
   public static final int STYLEABLE_26_INDEX_35 = 35;
   public static final int STYLEABLE_26_INDEX_36 = 36;
   public static final int STYLEABLE_26_INDEX_37 = 37;
   /**
    * The run resumes after the skipped 38. STYLEABLE_26_INDEX_37 reads 2130969468 and this
    * constant reads 2130969480. Each constant still equals its own position, so the missing name
    * does not shift the later ones.
    */
   public static final int STYLEABLE_26_INDEX_39 = 39;
   public static final int STYLEABLE_26_INDEX_40 = 40;
   public static final int STYLEABLE_26_INDEX_41 = 41;

   /**
    * STYLEABLE_27 has seven entries, all named. STYLEABLE_27_INDEX_4 reads 2130969465, the same
    * value STYLEABLE_72 keeps at position 1, which shows that a constant from one array cannot be
    * reused on another.
    */
   public static final int STYLEABLE_27_INDEX_0 = 0;
   public static final int STYLEABLE_27_INDEX_1 = 1;
   public static final int STYLEABLE_27_INDEX_2 = 2;
   public static final int STYLEABLE_27_INDEX_3 = 3;
   public static final int STYLEABLE_27_INDEX_4 = 4;
   public static final int STYLEABLE_27_INDEX_5 = 5;
   public static final int STYLEABLE_27_INDEX_6 = 6;

   /**
    * STYLEABLE_29 holds 2130968777 and 2130968780, so these two constants cover it entirely. Any
    * index of 2 or more throws ArrayIndexOutOfBoundsException.
    */
   public static final int STYLEABLE_29_INDEX_0 = 0;
   public static final int STYLEABLE_29_INDEX_1 = 1;

   /**
    * STYLEABLE_30 has three entries. STYLEABLE_30_INDEX_1 reads 2130969292, which is also the only
    * entry of STYLEABLE_102, reached there through STYLEABLE_102_INDEX_0.
    */
   public static final int STYLEABLE_30_INDEX_0 = 0;
   public static final int STYLEABLE_30_INDEX_1 = 1;
   public static final int STYLEABLE_30_INDEX_2 = 2;

   /**
    * STYLEABLE_45 is {2130968667, 2130968668}. STYLEABLE_45_INDEX_0 and STYLEABLE_47_INDEX_0 both
    * equal 0, and both read 2130968667, each from its own array.
    */
   public static final int STYLEABLE_45_INDEX_0 = 0;
   public static final int STYLEABLE_45_INDEX_1 = 1;

   /**
    * STYLEABLE_46 has 17 entries, with names for positions 0 to 12 and 15 to 16. Positions 13 and
    * 14, which hold 2130969468 and 2130969471, have no name. STYLEABLE_46_INDEX_0 reads 16842766,
    * the only entry below 2130968655.
    */
   public static final int STYLEABLE_46_INDEX_0 = 0;
   public static final int STYLEABLE_46_INDEX_1 = 1;
   public static final int STYLEABLE_46_INDEX_2 = 2;
   public static final int STYLEABLE_46_INDEX_3 = 3;
   public static final int STYLEABLE_46_INDEX_4 = 4;
   public static final int STYLEABLE_46_INDEX_5 = 5;
   public static final int STYLEABLE_46_INDEX_6 = 6;
   public static final int STYLEABLE_46_INDEX_7 = 7;
   public static final int STYLEABLE_46_INDEX_8 = 8;
   public static final int STYLEABLE_46_INDEX_9 = 9;
   public static final int STYLEABLE_46_INDEX_10 = 10;
   public static final int STYLEABLE_46_INDEX_11 = 11;
   public static final int STYLEABLE_46_INDEX_12 = 12;
   /**
    * After the gap, STYLEABLE_46_INDEX_15 reads 2130969480 and STYLEABLE_46_INDEX_16 reads
    * 2130969713, the final entry, so 16 is the highest valid position.
    */
   public static final int STYLEABLE_46_INDEX_15 = 15;
   public static final int STYLEABLE_46_INDEX_16 = 16;

   /**
    * STYLEABLE_47 has a single entry, so 0 is its only valid position.
    */
   public static final int STYLEABLE_47_INDEX_0 = 0;

   /**
    * STYLEABLE_48 is {2130969144, 2130969239}: _INDEX_0 reads the first value and _INDEX_1 the
    * second.
    */
   public static final int STYLEABLE_48_INDEX_0 = 0;
   public static final int STYLEABLE_48_INDEX_1 = 1;

   /**
    * STYLEABLE_51 has three entries. _INDEX_0 and _INDEX_1 read the smaller values 16843017 and
    * 16843264, and _INDEX_2 reads 2130969066.
    */
   public static final int STYLEABLE_51_INDEX_0 = 0;
   public static final int STYLEABLE_51_INDEX_1 = 1;
   public static final int STYLEABLE_51_INDEX_2 = 2;

   /**
    * STYLEABLE_70 is {16843296, 2130969485, 2130969486}, so _INDEX_0 reads 16843296 and _INDEX_2
    * reads the last entry, 2130969486.
    */
   public static final int STYLEABLE_70_INDEX_0 = 0;
   public static final int STYLEABLE_70_INDEX_1 = 1;
   public static final int STYLEABLE_70_INDEX_2 = 2;

   /**
    * STYLEABLE_71 has 21 entries, with names for 0 to 16 and 19 to 20. Positions 17 and 18, which
    * hold 2130969468 and 2130969471, have no name; the same two values are also unnamed in
    * STYLEABLE_46 and STYLEABLE_96. STYLEABLE_71_INDEX_8 reads 2130968892.
    */
   public static final int STYLEABLE_71_INDEX_0 = 0;
   public static final int STYLEABLE_71_INDEX_1 = 1;
   public static final int STYLEABLE_71_INDEX_2 = 2;
   public static final int STYLEABLE_71_INDEX_3 = 3;
   public static final int STYLEABLE_71_INDEX_4 = 4;
   public static final int STYLEABLE_71_INDEX_5 = 5;
   public static final int STYLEABLE_71_INDEX_6 = 6;
   public static final int STYLEABLE_71_INDEX_7 = 7;
   public static final int STYLEABLE_71_INDEX_8 = 8;
   public static final int STYLEABLE_71_INDEX_9 = 9;
   public static final int STYLEABLE_71_INDEX_10 = 10;
   public static final int STYLEABLE_71_INDEX_11 = 11;
   public static final int STYLEABLE_71_INDEX_12 = 12;
   public static final int STYLEABLE_71_INDEX_13 = 13;
   public static final int STYLEABLE_71_INDEX_14 = 14;
   public static final int STYLEABLE_71_INDEX_15 = 15;
   public static final int STYLEABLE_71_INDEX_16 = 16;
   /**
    * STYLEABLE_71_INDEX_19 reads 2130969527, and STYLEABLE_71_INDEX_20 reads 2130969528, the last
    * entry.
    */
   public static final int STYLEABLE_71_INDEX_19 = 19;
   public static final int STYLEABLE_71_INDEX_20 = 20;

   /**
    * STYLEABLE_72 is {2130968737, 2130969465, 2130969489}. Its last two values sit at positions 4
    * and 6 of STYLEABLE_27, so STYLEABLE_72_INDEX_2 and STYLEABLE_27_INDEX_6 pick the same value
    * at different positions.
    */
   public static final int STYLEABLE_72_INDEX_0 = 0;
   public static final int STYLEABLE_72_INDEX_1 = 1;
   public static final int STYLEABLE_72_INDEX_2 = 2;

   /**
    * STYLEABLE_73 has ten entries, but names exist only for 1 to 4 and 6 to 9. Position 0
    * (16843277) and position 5 (2130969365) have no name. STYLEABLE_73_INDEX_6 reads 2130969432.
    */
   public static final int STYLEABLE_73_INDEX_1 = 1;
   public static final int STYLEABLE_73_INDEX_2 = 2;
   public static final int STYLEABLE_73_INDEX_3 = 3;
   public static final int STYLEABLE_73_INDEX_4 = 4;
   public static final int STYLEABLE_73_INDEX_6 = 6;
   public static final int STYLEABLE_73_INDEX_7 = 7;
   public static final int STYLEABLE_73_INDEX_8 = 8;
   public static final int STYLEABLE_73_INDEX_9 = 9;

   /**
    * STYLEABLE_74 has ten entries, all named. Its positions 0 to 3 hold 16843191 to 16843194, the
    * same four values found at positions 1 to 4 of STYLEABLE_71. STYLEABLE_74_INDEX_4 reads
    * 2130969125.
    */
   public static final int STYLEABLE_74_INDEX_0 = 0;
   public static final int STYLEABLE_74_INDEX_1 = 1;
   public static final int STYLEABLE_74_INDEX_2 = 2;
   public static final int STYLEABLE_74_INDEX_3 = 3;
   public static final int STYLEABLE_74_INDEX_4 = 4;
   public static final int STYLEABLE_74_INDEX_5 = 5;
   public static final int STYLEABLE_74_INDEX_6 = 6;
   public static final int STYLEABLE_74_INDEX_7 = 7;
   public static final int STYLEABLE_74_INDEX_8 = 8;
   public static final int STYLEABLE_74_INDEX_9 = 9;

   /**
    * STYLEABLE_76 is {2130968711, 2130968731, 2130969714}. STYLEABLE_76_INDEX_2 reads 2130969714,
    * which is position 1 of STYLEABLE_78 and position 0 of STYLEABLE_120.
    */
   public static final int STYLEABLE_76_INDEX_0 = 0;
   public static final int STYLEABLE_76_INDEX_1 = 1;
   public static final int STYLEABLE_76_INDEX_2 = 2;

   /**
    * STYLEABLE_78 keeps the first and last values of STYLEABLE_76 and drops the middle one, so
    * 2130969714 moves from position 2 there to position 1 here.
    */
   public static final int STYLEABLE_78_INDEX_0 = 0;
   public static final int STYLEABLE_78_INDEX_1 = 1;

   /**
    * STYLEABLE_79 holds just 2130969468 and 2130969471. The same pair recurs inside STYLEABLE_23,
    * STYLEABLE_26, STYLEABLE_46, STYLEABLE_71, STYLEABLE_96 and STYLEABLE_125, at differing
    * positions.
    */
   public static final int STYLEABLE_79_INDEX_0 = 0;
   public static final int STYLEABLE_79_INDEX_1 = 1;

   /**
    * STYLEABLE_80 and STYLEABLE_81 have three entries each and differ only at position 0 (16843958
    * here). Their _INDEX_1 and _INDEX_2 constants therefore read the same values, 16844159 and
    * 2130969238.
    */
   public static final int STYLEABLE_80_INDEX_0 = 0;
   public static final int STYLEABLE_80_INDEX_1 = 1;
   public static final int STYLEABLE_80_INDEX_2 = 2;

   /**
    * STYLEABLE_81 holds 16842804 at position 0, the same value that opens STYLEABLE_16,
    * STYLEABLE_17 and STYLEABLE_26.
    */
   public static final int STYLEABLE_81_INDEX_0 = 0;
   public static final int STYLEABLE_81_INDEX_1 = 1;
   public static final int STYLEABLE_81_INDEX_2 = 2;

   /**
    * STYLEABLE_83 has five entries, all named. STYLEABLE_83_INDEX_2 reads 2130969359, and
    * STYLEABLE_83_INDEX_4 reads 2130969667.
    */
   public static final int STYLEABLE_83_INDEX_0 = 0;
   public static final int STYLEABLE_83_INDEX_1 = 1;
   public static final int STYLEABLE_83_INDEX_2 = 2;
   public static final int STYLEABLE_83_INDEX_3 = 3;
   public static final int STYLEABLE_83_INDEX_4 = 4;

   /**
    * STYLEABLE_96 has 35 entries, with names for 0 to 27 and 30 to 34. Positions 28 and 29, which
    * hold 2130969468 and 2130969471, have no name. STYLEABLE_96_INDEX_3 reads 16843039, the last
    * of the four smaller values at the start, and STYLEABLE_96_INDEX_27 reads 2130969311.
    */
   public static final int STYLEABLE_96_INDEX_0 = 0;
   public static final int STYLEABLE_96_INDEX_1 = 1;
   public static final int STYLEABLE_96_INDEX_2 = 2;
   public static final int STYLEABLE_96_INDEX_3 = 3;
   public static final int STYLEABLE_96_INDEX_4 = 4;
   public static final int STYLEABLE_96_INDEX_5 = 5;
   public static final int STYLEABLE_96_INDEX_6 = 6;
   public static final int STYLEABLE_96_INDEX_7 = 7;
   public static final int STYLEABLE_96_INDEX_8 = 8;
   public static final int STYLEABLE_96_INDEX_9 = 9;
   public static final int STYLEABLE_96_INDEX_10 = 10;
   public static final int STYLEABLE_96_INDEX_11 = 11;
   public static final int STYLEABLE_96_INDEX_12 = 12;
   public static final int STYLEABLE_96_INDEX_13 = 13;
   public static final int STYLEABLE_96_INDEX_14 = 14;
   public static final int STYLEABLE_96_INDEX_15 = 15;
   public static final int STYLEABLE_96_INDEX_16 = 16;
   public static final int STYLEABLE_96_INDEX_17 = 17;
   public static final int STYLEABLE_96_INDEX_18 = 18;
   public static final int STYLEABLE_96_INDEX_19 = 19;
   public static final int STYLEABLE_96_INDEX_20 = 20;
   public static final int STYLEABLE_96_INDEX_21 = 21;
   public static final int STYLEABLE_96_INDEX_22 = 22;
   public static final int STYLEABLE_96_INDEX_23 = 23;
   public static final int STYLEABLE_96_INDEX_24 = 24;
   public static final int STYLEABLE_96_INDEX_25 = 25;
   public static final int STYLEABLE_96_INDEX_26 = 26;
   public static final int STYLEABLE_96_INDEX_27 = 27;
   /**
    * STYLEABLE_96_INDEX_30 reads 2130969530. The names continue to STYLEABLE_96_INDEX_34, which
    * reads the final entry, 2130969688.
    */
   public static final int STYLEABLE_96_INDEX_30 = 30;
   public static final int STYLEABLE_96_INDEX_31 = 31;
   public static final int STYLEABLE_96_INDEX_32 = 32;
   public static final int STYLEABLE_96_INDEX_33 = 33;
   public static final int STYLEABLE_96_INDEX_34 = 34;

   /**
    * STYLEABLE_102 has the single entry 2130969292.
    */
   public static final int STYLEABLE_102_INDEX_0 = 0;

   /**
    * STYLEABLE_106 holds only 2130969118, so _INDEX_0 is its one valid position.
    */
   public static final int STYLEABLE_106_INDEX_0 = 0;

   /**
    * STYLEABLE_107 holds only 2130968674.
    */
   public static final int STYLEABLE_107_INDEX_0 = 0;

   /**
    * STYLEABLE_109 has ten entries, all named, and its values are not consecutive because
    * 2130968892 is absent. STYLEABLE_109_INDEX_5 therefore reads 2130968893, not the first value
    * plus 5, which would be 2130968892.
    */
   public static final int STYLEABLE_109_INDEX_0 = 0;
   public static final int STYLEABLE_109_INDEX_1 = 1;
   public static final int STYLEABLE_109_INDEX_2 = 2;
   public static final int STYLEABLE_109_INDEX_3 = 3;
   public static final int STYLEABLE_109_INDEX_4 = 4;
   public static final int STYLEABLE_109_INDEX_5 = 5;
   public static final int STYLEABLE_109_INDEX_6 = 6;
   public static final int STYLEABLE_109_INDEX_7 = 7;
   public static final int STYLEABLE_109_INDEX_8 = 8;
   public static final int STYLEABLE_109_INDEX_9 = 9;

   /**
    * STYLEABLE_113 has eight entries, all named. STYLEABLE_113_INDEX_0 reads 16843039, and
    * STYLEABLE_113_INDEX_7 reads 2130969302.
    */
   public static final int STYLEABLE_113_INDEX_0 = 0;
   public static final int STYLEABLE_113_INDEX_1 = 1;
   public static final int STYLEABLE_113_INDEX_2 = 2;
   public static final int STYLEABLE_113_INDEX_3 = 3;
   public static final int STYLEABLE_113_INDEX_4 = 4;
   public static final int STYLEABLE_113_INDEX_5 = 5;
   public static final int STYLEABLE_113_INDEX_6 = 6;
   public static final int STYLEABLE_113_INDEX_7 = 7;

   /**
    * STYLEABLE_121 is {16842754, 16842994, 16843087}, and all three positions are named.
    */
   public static final int STYLEABLE_121_INDEX_0 = 0;
   public static final int STYLEABLE_121_INDEX_1 = 1;
   public static final int STYLEABLE_121_INDEX_2 = 2;

   /**
    * STYLEABLE_122 has 26 entries, all named, and its ascending values skip 2130969570 and
    * 2130969572. STYLEABLE_122_INDEX_22 therefore reads 2130969571, even though 2130969571 minus
    * the first value, 2130969548, is 23. A position cannot be worked out from a value.
    */
   public static final int STYLEABLE_122_INDEX_0 = 0;
   public static final int STYLEABLE_122_INDEX_1 = 1;
   public static final int STYLEABLE_122_INDEX_2 = 2;
   public static final int STYLEABLE_122_INDEX_3 = 3;
   public static final int STYLEABLE_122_INDEX_4 = 4;
   public static final int STYLEABLE_122_INDEX_5 = 5;
   public static final int STYLEABLE_122_INDEX_6 = 6;
   public static final int STYLEABLE_122_INDEX_7 = 7;
   public static final int STYLEABLE_122_INDEX_8 = 8;
   public static final int STYLEABLE_122_INDEX_9 = 9;
   public static final int STYLEABLE_122_INDEX_10 = 10;
   public static final int STYLEABLE_122_INDEX_11 = 11;
   public static final int STYLEABLE_122_INDEX_12 = 12;
   public static final int STYLEABLE_122_INDEX_13 = 13;
   public static final int STYLEABLE_122_INDEX_14 = 14;
   public static final int STYLEABLE_122_INDEX_15 = 15;
   public static final int STYLEABLE_122_INDEX_16 = 16;
   public static final int STYLEABLE_122_INDEX_17 = 17;
   public static final int STYLEABLE_122_INDEX_18 = 18;
   public static final int STYLEABLE_122_INDEX_19 = 19;
   public static final int STYLEABLE_122_INDEX_20 = 20;
   public static final int STYLEABLE_122_INDEX_21 = 21;
   public static final int STYLEABLE_122_INDEX_22 = 22;
   public static final int STYLEABLE_122_INDEX_23 = 23;
   public static final int STYLEABLE_122_INDEX_24 = 24;
   public static final int STYLEABLE_122_INDEX_25 = 25;

   /**
    * STYLEABLE_123 has 16 entries, with names for 0 to 10, 12 and 14. Positions 11, 13 and 15
    * (16844165, 2130969063 and 2130969636) have no name. STYLEABLE_123_INDEX_12 reads 2130969054,
    * and STYLEABLE_123_INDEX_14 reads 2130969581.
    */
   public static final int STYLEABLE_123_INDEX_0 = 0;
   public static final int STYLEABLE_123_INDEX_1 = 1;
   public static final int STYLEABLE_123_INDEX_2 = 2;
   public static final int STYLEABLE_123_INDEX_3 = 3;
   public static final int STYLEABLE_123_INDEX_4 = 4;
   public static final int STYLEABLE_123_INDEX_5 = 5;
   public static final int STYLEABLE_123_INDEX_6 = 6;
   public static final int STYLEABLE_123_INDEX_7 = 7;
   public static final int STYLEABLE_123_INDEX_8 = 8;
   public static final int STYLEABLE_123_INDEX_9 = 9;
   public static final int STYLEABLE_123_INDEX_10 = 10;
   public static final int STYLEABLE_123_INDEX_12 = 12;
   public static final int STYLEABLE_123_INDEX_14 = 14;

   /**
    * STYLEABLE_124 holds only 2130969631.
    */
   public static final int STYLEABLE_124_INDEX_0 = 0;

   /**
    * STYLEABLE_125 has 67 entries, the most of any array given constants here. Names cover 0 to 56
    * and 59 to 66, so positions 57 and 58 (2130969468 and 2130969471) have no name.
    * STYLEABLE_125_INDEX_7 reads 2130968688, the first entry after seven smaller values.
    */
   public static final int STYLEABLE_125_INDEX_0 = 0;
   public static final int STYLEABLE_125_INDEX_1 = 1;
   public static final int STYLEABLE_125_INDEX_2 = 2;
   public static final int STYLEABLE_125_INDEX_3 = 3;
   public static final int STYLEABLE_125_INDEX_4 = 4;
   public static final int STYLEABLE_125_INDEX_5 = 5;
   public static final int STYLEABLE_125_INDEX_6 = 6;
   public static final int STYLEABLE_125_INDEX_7 = 7;
   public static final int STYLEABLE_125_INDEX_8 = 8;
   public static final int STYLEABLE_125_INDEX_9 = 9;
   public static final int STYLEABLE_125_INDEX_10 = 10;
   public static final int STYLEABLE_125_INDEX_11 = 11;
   public static final int STYLEABLE_125_INDEX_12 = 12;
   public static final int STYLEABLE_125_INDEX_13 = 13;
   public static final int STYLEABLE_125_INDEX_14 = 14;
   public static final int STYLEABLE_125_INDEX_15 = 15;
   public static final int STYLEABLE_125_INDEX_16 = 16;
   public static final int STYLEABLE_125_INDEX_17 = 17;
   public static final int STYLEABLE_125_INDEX_18 = 18;
   public static final int STYLEABLE_125_INDEX_19 = 19;
   public static final int STYLEABLE_125_INDEX_20 = 20;
   public static final int STYLEABLE_125_INDEX_21 = 21;
   public static final int STYLEABLE_125_INDEX_22 = 22;
   public static final int STYLEABLE_125_INDEX_23 = 23;
   public static final int STYLEABLE_125_INDEX_24 = 24;
   public static final int STYLEABLE_125_INDEX_25 = 25;
   public static final int STYLEABLE_125_INDEX_26 = 26;
   public static final int STYLEABLE_125_INDEX_27 = 27;
   public static final int STYLEABLE_125_INDEX_28 = 28;
   public static final int STYLEABLE_125_INDEX_29 = 29;
   public static final int STYLEABLE_125_INDEX_30 = 30;
   public static final int STYLEABLE_125_INDEX_31 = 31;
   public static final int STYLEABLE_125_INDEX_32 = 32;
   public static final int STYLEABLE_125_INDEX_33 = 33;
   public static final int STYLEABLE_125_INDEX_34 = 34;
   public static final int STYLEABLE_125_INDEX_35 = 35;
   public static final int STYLEABLE_125_INDEX_36 = 36;
   public static final int STYLEABLE_125_INDEX_37 = 37;
   public static final int STYLEABLE_125_INDEX_38 = 38;
   public static final int STYLEABLE_125_INDEX_39 = 39;
   public static final int STYLEABLE_125_INDEX_40 = 40;
   public static final int STYLEABLE_125_INDEX_41 = 41;
   public static final int STYLEABLE_125_INDEX_42 = 42;
   public static final int STYLEABLE_125_INDEX_43 = 43;
   public static final int STYLEABLE_125_INDEX_44 = 44;
   public static final int STYLEABLE_125_INDEX_45 = 45;
   public static final int STYLEABLE_125_INDEX_46 = 46;
   public static final int STYLEABLE_125_INDEX_47 = 47;
   public static final int STYLEABLE_125_INDEX_48 = 48;
   public static final int STYLEABLE_125_INDEX_49 = 49;
   public static final int STYLEABLE_125_INDEX_50 = 50;
   public static final int STYLEABLE_125_INDEX_51 = 51;
   public static final int STYLEABLE_125_INDEX_52 = 52;
   public static final int STYLEABLE_125_INDEX_53 = 53;
   public static final int STYLEABLE_125_INDEX_54 = 54;
   public static final int STYLEABLE_125_INDEX_55 = 55;
   public static final int STYLEABLE_125_INDEX_56 = 56;
   /**
    * STYLEABLE_125_INDEX_59 reads 2130969513. The names then run to STYLEABLE_125_INDEX_66, which
    * reads the last entry, 2130969542.
    */
   public static final int STYLEABLE_125_INDEX_59 = 59;
   public static final int STYLEABLE_125_INDEX_60 = 60;
   public static final int STYLEABLE_125_INDEX_61 = 61;
   public static final int STYLEABLE_125_INDEX_62 = 62;
   public static final int STYLEABLE_125_INDEX_63 = 63;
   public static final int STYLEABLE_125_INDEX_64 = 64;
   public static final int STYLEABLE_125_INDEX_65 = 65;
   public static final int STYLEABLE_125_INDEX_66 = 66;

   /**
    * STYLEABLE_126 is {16842804, 2130968979, 2130968980}, with all three positions named; it is
    * the last array given constants.
    */
   public static final int STYLEABLE_126_INDEX_0 = 0;
   public static final int STYLEABLE_126_INDEX_1 = 1;
   public static final int STYLEABLE_126_INDEX_2 = 2;

   static {
      // The assignments run once, top to bottom, when the class is first initialized, and none
      // reads another field, so their order does not affect any array's contents. Each new int[]
      // creates a distinct array even when two lists match. If initialization ends with an error,
      // later uses of the class throw NoClassDefFoundError. The first two values here, 2130968646
      // and 2130968653, also open STYLEABLE_5.
      STYLEABLE_1 = new int[]{2130968646, 2130968653, 2130968654, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874,
            2130968875, 2130968913, 2130968935, 2130968936, 2130968967, 2130969076, 2130969083, 2130969089,
            2130969090, 2130969094, 2130969111, 2130969133, 2130969256, 2130969360, 2130969415, 2130969423,
            2130969424, 2130969535, 2130969539, 2130969666, 2130969679};
      // STYLEABLE_2 and STYLEABLE_3 hold one value each. 16842931 also opens STYLEABLE_40, and
      // 16843071 also opens STYLEABLE_25, so the same value can be a whole array here and one
      // entry of a larger one.
      STYLEABLE_2 = new int[]{16842931};
      STYLEABLE_3 = new int[]{16843071};
      // new int[0] yields an array object rather than null, so reading STYLEABLE_4.length returns
      // 0 instead of throwing NullPointerException.
      STYLEABLE_4 = new int[0];
      STYLEABLE_5 = new int[]{2130968646, 2130968653, 2130968788, 2130969076, 2130969539, 2130969679};
      STYLEABLE_6 = new int[]{2130968991, 2130969117};
      STYLEABLE_7 = new int[]{16842994, 2130968707, 2130968708, 2130969245, 2130969246, 2130969355, 2130969483, 2130969487};
      STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      STYLEABLE_9 = new int[]{16842960, 16843161};
      STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
      STYLEABLE_11 = new int[]{16842964, 16843919, 16844096, 2130968967, 2130968992, 2130969235, 2130969236, 2130969525};
      STYLEABLE_12 = new int[]{2130969519, 2130969520, 2130969522, 2130969523};
      // STYLEABLE_13 gets three consecutive values, 2130969231 to 2130969233, so each of its
      // constants reads the first value plus that constant.
      STYLEABLE_13 = new int[]{2130969231, 2130969232, 2130969233};
      STYLEABLE_14 = new int[]{16843033, 2130969509, 2130969664, 2130969665};
      STYLEABLE_15 = new int[]{16843074, 2130969660, 2130969661, 2130969662};
      STYLEABLE_16 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      STYLEABLE_17 = new int[]{16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968948, 2130968949,
            2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968971, 2130969023,
            2130969054, 2130969063, 2130969159, 2130969238, 2130969581, 2130969636};
      // STYLEABLE_18 receives 127 ascending values, starting with 16842839 and 16842926. No
      // position constant in this class names any of its entries.
      STYLEABLE_18 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
            2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
            2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
            2130968610, 2130968611, 2130968616, 2130968618, 2130968619, 2130968620, 2130968621, 2130968639,
            2130968682, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968709, 2130968710,
            2130968736, 2130968746, 2130968801, 2130968802, 2130968803, 2130968805, 2130968806, 2130968807,
            2130968809, 2130968832, 2130968834, 2130968848, 2130968885, 2130968932, 2130968933, 2130968934,
            2130968938, 2130968943, 2130968960, 2130968961, 2130968964, 2130968965, 2130968966, 2130969089,
            2130969105, 2130969241, 2130969242, 2130969243, 2130969244, 2130969247, 2130969248, 2130969249,
            2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969386, 2130969387,
            2130969388, 2130969414, 2130969416, 2130969431, 2130969433, 2130969434, 2130969435, 2130969459,
            2130969462, 2130969463, 2130969464, 2130969497, 2130969498, 2130969546, 2130969604, 2130969606,
            2130969607, 2130969608, 2130969610, 2130969611, 2130969612, 2130969613, 2130969624, 2130969625,
            2130969681, 2130969682, 2130969684, 2130969685, 2130969718, 2130969732, 2130969733, 2130969734,
            2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741};
      STYLEABLE_19 = new int[]{2130968647, 2130968657, 2130968658, 2130968660, 2130968661, 2130968662, 2130969091, 2130969092,
            2130969304, 2130969367, 2130969716, 2130969717};
      STYLEABLE_20 = new int[]{16843065, 2130969081, 2130969112, 2130969316, 2130969476, 2130969478, 2130969693, 2130969696,
            2130969698};
      STYLEABLE_21 = new int[]{2130968655, 2130968967, 2130969009, 2130969010, 2130969011, 2130969012, 2130969013, 2130969084,
            2130969359, 2130969379, 2130969381, 2130969382};
      STYLEABLE_22 = new int[]{16843072, 2130969127};
      // Positions 13 to 19 of STYLEABLE_23 hold the seven values of STYLEABLE_57 in the same
      // order. STYLEABLE_23_INDEX_13 therefore reads the same value as STYLEABLE_57[0],
      // 2130969261, and STYLEABLE_23_INDEX_19 the same as STYLEABLE_57[6], 2130969385.
      STYLEABLE_23 = new int[]{16843039, 16843040, 16843840, 2130968655, 2130968669, 2130968670, 2130968671, 2130968672,
            2130968673, 2130968675, 2130968676, 2130968677, 2130969069, 2130969261, 2130969262, 2130969263,
            2130969379, 2130969381, 2130969382, 2130969385, 2130969468, 2130969471};
      STYLEABLE_24 = new int[]{2130968622};
      STYLEABLE_25 = new int[]{16843071, 16843072, 2130968713, 2130968714, 2130968715, 2130968717, 2130968718, 2130968719,
            2130968876, 2130968877, 2130968879, 2130968880, 2130968882};
      // The first line of this list holds nine values, positions 0 to 8, so the next line starts
      // at position 9 and STYLEABLE_26_INDEX_9 reads 2130968744.
      STYLEABLE_26 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968739, 2130968740,
            2130968744, 2130968745, 2130968747, 2130968748, 2130968749, 2130968751, 2130968752, 2130968753,
            2130968754, 2130968755, 2130968756, 2130968757, 2130968762, 2130968763, 2130968764, 2130968766,
            2130968781, 2130968782, 2130968783, 2130968784, 2130968785, 2130968786, 2130968787, 2130968981,
            2130969082, 2130969095, 2130969099, 2130969447, 2130969468, 2130969471, 2130969480, 2130969626,
            2130969641};
      STYLEABLE_27 = new int[]{2130968738, 2130968758, 2130968759, 2130968760, 2130969465, 2130969488, 2130969489};
      STYLEABLE_28 = new int[]{2130969113, 2130969115, 2130969116};
      STYLEABLE_29 = new int[]{2130968777, 2130968780};
      STYLEABLE_30 = new int[]{2130968778, 2130969292, 2130969466};
      // STYLEABLE_31 gets 23 values and, like most arrays from here on, has no position constants
      // in this class.
      STYLEABLE_31 = new int[]{2130968792, 2130968793, 2130968794, 2130968883, 2130968994, 2130968995, 2130968996, 2130968997,
            2130968998, 2130968999, 2130969000, 2130969001, 2130969008, 2130969065, 2130969307, 2130969454,
            2130969456, 2130969526, 2130969666, 2130969668, 2130969669, 2130969676, 2130969680};
      STYLEABLE_32 = new int[]{2130969169, 2130969170};
      STYLEABLE_33 = new int[]{16843173, 16843551, 16844359, 2130968623, 2130969155};
      STYLEABLE_34 = new int[]{16843015, 2130968705, 2130968711, 2130968712};
      // STYLEABLE_35 and STYLEABLE_38 share their first 13 values. STYLEABLE_38 then inserts
      // 16843189 and 16843190, so 16843551 sits at position 13 here and at position 15 in
      // STYLEABLE_38.
      STYLEABLE_35 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968627, 2130968628,
            2130968664, 2130968665, 2130968666, 2130968732, 2130968865, 2130968866, 2130968947, 2130969034,
            2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049, 2130969050, 2130969051,
            2130969052, 2130969072, 2130969171, 2130969172, 2130969173, 2130969174, 2130969175, 2130969176,
            2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
            2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
            2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200,
            2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208,
            2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
            2130969226, 2130969229, 2130969234, 2130969349, 2130969350, 2130969394, 2130969401, 2130969407,
            2130969425, 2130969426, 2130969427, 2130969701, 2130969703, 2130969705, 2130969723};
      STYLEABLE_36 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
            16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
            16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968664, 2130968665, 2130968666,
            2130968732, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968862, 2130968865,
            2130968866, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040,
            2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969048, 2130969049,
            2130969050, 2130969051, 2130969052, 2130969072, 2130969163, 2130969171, 2130969172, 2130969173,
            2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181,
            2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213,
            2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
            2130969223, 2130969224, 2130969225, 2130969226, 2130969229, 2130969230, 2130969234};
      STYLEABLE_37 = new int[]{2130968868, 2130969406};
      STYLEABLE_38 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
            16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
            2130968627, 2130968628, 2130968664, 2130968665, 2130968666, 2130968732, 2130968861, 2130968865,
            2130968866, 2130968930, 2130968947, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969072, 2130969171, 2130969172,
            2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
            2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
            2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197,
            2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205,
            2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223,
            2130969224, 2130969225, 2130969226, 2130969229, 2130969234, 2130969349, 2130969350, 2130969394,
            2130969401, 2130969407, 2130969427, 2130969703, 2130969705};
      STYLEABLE_39 = new int[]{2130969154, 2130969524};
      STYLEABLE_40 = new int[]{16842931, 2130969166, 2130969167, 2130969168, 2130969217, 2130969227, 2130969228};
      STYLEABLE_41 = new int[]{2130968637, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914,
            2130968915, 2130968916, 2130969313};
      STYLEABLE_42 = new int[]{2130968634, 2130968635, 2130968663, 2130968800, 2130968952, 2130969068, 2130969496, 2130969648};
      STYLEABLE_43 = new int[]{2130968967};
      STYLEABLE_44 = new int[]{2130968791, 2130968967, 2130969002, 2130969082, 2130969480, 2130969484};
      STYLEABLE_45 = new int[]{2130968667, 2130968668};
      STYLEABLE_46 = new int[]{16842766, 2130968655, 2130968656, 2130968681, 2130968967, 2130968981, 2130969014, 2130969015,
            2130969082, 2130969093, 2130969306, 2130969421, 2130969447, 2130969468, 2130969471, 2130969480,
            2130969713};
      STYLEABLE_47 = new int[]{2130968667};
      STYLEABLE_48 = new int[]{2130969144, 2130969239};
      STYLEABLE_49 = new int[]{2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061};
      STYLEABLE_50 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969053, 2130969062, 2130969063, 2130969064,
            2130969710};
      STYLEABLE_51 = new int[]{16843017, 16843264, 2130969066};
      STYLEABLE_52 = new int[]{16842755, 16842960, 16842961};
      STYLEABLE_53 = new int[]{16842755, 16842961};
      STYLEABLE_54 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
      STYLEABLE_55 = new int[]{16843173, 16844052};
      STYLEABLE_56 = new int[]{2130968625, 2130968678, 2130968699, 2130968884, 2130968904, 2130969106, 2130969107, 2130969108,
            2130969109, 2130969377, 2130969449, 2130969450, 2130969452, 2130969725};
      STYLEABLE_57 = new int[]{2130969261, 2130969262, 2130969263, 2130969379, 2130969381, 2130969382, 2130969385};
      // STYLEABLE_58 opens with the ten consecutive values 16843551 to 16843560. STYLEABLE_59 and
      // STYLEABLE_61 leave out 16843552 and 16843553, so 16843770 is at position 10 here and at
      // position 8 in those two.
      STYLEABLE_58 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
            16843560, 16843770, 16843840, 2130968906, 2130969067, 2130969349, 2130969351, 2130969701, 2130969703,
            2130969705};
      // STYLEABLE_59 and STYLEABLE_61 agree in positions 0 to 15 and differ in the last five.
      // STYLEABLE_59 ends with 2130969727 to 2130969731 and STYLEABLE_61 with 2130969726 to
      // 2130969730, so position 16 reads 2130969727 in one and 2130969726 in the other.
      STYLEABLE_59 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968906, 2130969067, 2130969349, 2130969351, 2130969703, 2130969705, 2130969727,
            2130969728, 2130969729, 2130969730, 2130969731};
      STYLEABLE_60 = new int[]{2130968906, 2130968947, 2130969067, 2130969152, 2130969351, 2130969394, 2130969396, 2130969397,
            2130969398, 2130969399, 2130969490, 2130969703};
      STYLEABLE_61 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
            16843840, 2130968906, 2130969067, 2130969349, 2130969351, 2130969703, 2130969705, 2130969726,
            2130969727, 2130969728, 2130969729, 2130969730};
      STYLEABLE_62 = new int[]{2130969067, 2130969351, 2130969352, 2130969353, 2130969369, 2130969371, 2130969372, 2130969707,
            2130969708, 2130969709, 2130969720, 2130969721, 2130969722};
      STYLEABLE_63 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
            2130968664, 2130968665, 2130968666, 2130968732, 2130968865, 2130968866, 2130969072, 2130969171,
            2130969172, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
            2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187,
            2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195,
            2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
            2130969213, 2130969214, 2130969215, 2130969216, 2130969218, 2130969219, 2130969220, 2130969221,
            2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969229, 2130969234, 2130969305,
            2130969309, 2130969315, 2130969319};
      STYLEABLE_64 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968936, 2130968941, 2130969310, 2130969479};
      STYLEABLE_65 = new int[]{16842931, 16842996, 16842997, 16843137};
      STYLEABLE_66 = new int[]{2130969110, 2130969114};
      STYLEABLE_67 = new int[]{16843436, 16843437};
      STYLEABLE_68 = new int[]{2130968648, 2130968649, 2130968650, 2130968651};
      STYLEABLE_69 = new int[]{2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269};
      STYLEABLE_70 = new int[]{16843296, 2130969485, 2130969486};
      STYLEABLE_71 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968655, 2130968656, 2130968892,
            2130968967, 2130969094, 2130969096, 2130969097, 2130969098, 2130969100, 2130969101, 2130969447,
            2130969468, 2130969471, 2130969527, 2130969528};
      STYLEABLE_72 = new int[]{2130968737, 2130969465, 2130969489};
      STYLEABLE_73 = new int[]{16843277, 2130968919, 2130968920, 2130968921, 2130968922, 2130969365, 2130969432, 2130969742,
            2130969743, 2130969744};
      STYLEABLE_74 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969125, 2130969137, 2130969138, 2130969145,
            2130969146, 2130969150};
      STYLEABLE_75 = new int[]{16843237, 2130968716, 2130968739, 2130968741, 2130968742, 2130968743, 2130968744, 2130969447,
            2130969468, 2130969471, 2130969521, 2130969527, 2130969528};
      // STYLEABLE_76 gets three values here; STYLEABLE_78 and STYLEABLE_120 keep its first and
      // last values, or only its last.
      STYLEABLE_76 = new int[]{2130968711, 2130968731, 2130969714};
      STYLEABLE_77 = new int[]{2130968937, 2130968939, 2130968940, 2130968942, 2130969160};
      STYLEABLE_78 = new int[]{2130968711, 2130969714};
      STYLEABLE_79 = new int[]{2130969468, 2130969471};
      // STYLEABLE_80 and STYLEABLE_81 are built from separate literal lists, so editing one does
      // not change the other, even though they match at positions 1 and 2.
      STYLEABLE_80 = new int[]{16843958, 16844159, 2130969238};
      STYLEABLE_81 = new int[]{16842804, 16844159, 2130969238};
      STYLEABLE_82 = new int[]{2130968779, 2130969153};
      STYLEABLE_83 = new int[]{2130969257, 2130969259, 2130969359, 2130969536, 2130969667};
      STYLEABLE_84 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      STYLEABLE_85 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968624, 2130968869,
            2130969100, 2130969101, 2130969368, 2130969477, 2130969687};
      STYLEABLE_86 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969420, 2130969529};
      STYLEABLE_87 = new int[]{2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969325};
      STYLEABLE_88 = new int[]{2130968627, 2130968628, 2130968947, 2130969348, 2130969350, 2130969394, 2130969425, 2130969426,
            2130969427, 2130969703};
      STYLEABLE_89 = new int[]{2130969370, 2130969373};
      STYLEABLE_90 = new int[]{2130968631, 2130968905, 2130969163, 2130969326, 2130969349, 2130969481};
      STYLEABLE_91 = new int[]{2130968924, 2130969164};
      STYLEABLE_92 = new int[]{2130969578, 2130969579, 2130969580};
      STYLEABLE_93 = new int[]{16843093, 16843097, 16843173, 2130969260, 2130969468};
      STYLEABLE_94 = new int[]{2130968655, 2130968967, 2130969123, 2130969124, 2130969129, 2130969130, 2130969134, 2130969135,
            2130969136, 2130969148, 2130969149, 2130969150, 2130969158, 2130969311};
      STYLEABLE_95 = new int[]{2130969075, 2130969132, 2130969312, 2130969379, 2130969385};
      STYLEABLE_96 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968684, 2130968939, 2130968940, 2130968958,
            2130968967, 2130969075, 2130969124, 2130969126, 2130969128, 2130969129, 2130969130, 2130969131,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969141, 2130969142, 2130969143,
            2130969147, 2130969150, 2130969151, 2130969311, 2130969468, 2130969471, 2130969530, 2130969531,
            2130969532, 2130969533, 2130969688};
      STYLEABLE_97 = new int[]{2130968776, 2130969576};
      STYLEABLE_98 = new int[]{2130968638, 2130968944, 2130968945, 2130968946, 2130969237, 2130969301, 2130969308, 2130969354,
            2130969363, 2130969375, 2130969448, 2130969504, 2130969505, 2130969506, 2130969507, 2130969508,
            2130969689, 2130969690, 2130969691};
      STYLEABLE_99 = new int[]{16843126, 16843465, 2130969376};
      STYLEABLE_100 = new int[]{2130969518};
      STYLEABLE_101 = new int[]{16842972, 16843551, 2130969205, 2130969349, 2130969723};
      STYLEABLE_102 = new int[]{2130969292};
      STYLEABLE_103 = new int[]{2130969317, 2130969715};
      STYLEABLE_104 = new int[]{2130969378, 2130969384};
      STYLEABLE_105 = new int[]{16842948, 16842987, 16842993, 2130969016, 2130969017, 2130969018, 2130969019, 2130969020,
            2130969165, 2130969446, 2130969495, 2130969510};
      STYLEABLE_106 = new int[]{2130969118};
      STYLEABLE_107 = new int[]{2130968674};
      STYLEABLE_108 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968781, 2130968860, 2130968926, 2130969070,
            2130969102, 2130969162, 2130969428, 2130969429, 2130969457, 2130969458, 2130969534, 2130969543,
            2130969724};
      // The values listed for STYLEABLE_109 jump from 2130968891 to 2130968893; that jump is why
      // STYLEABLE_109_INDEX_5 reads 2130968893.
      STYLEABLE_109 = new int[]{2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895,
            2130968896, 2130968897};
      STYLEABLE_110 = new int[]{2130968876, 2130968877, 2130968878, 2130968879, 2130968880, 2130968881, 2130968882, 2130969468,
            2130969471, 2130969527, 2130969528};
      STYLEABLE_111 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969073, 2130969074, 2130969156, 2130969157,
            2130969649, 2130969650, 2130969651, 2130969652, 2130969653, 2130969657, 2130969658, 2130969659,
            2130969663, 2130969693, 2130969694, 2130969695, 2130969697};
      STYLEABLE_112 = new int[]{2130969492, 2130969493, 2130969494};
      STYLEABLE_113 = new int[]{16843039, 2130968613, 2130968629, 2130968652, 2130968655, 2130968656, 2130968967, 2130969302};
      STYLEABLE_114 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969415};
      STYLEABLE_115 = new int[]{16842960, 2130968867};
      // STYLEABLE_116 repeats the six values given to STYLEABLE_8 as a separate array, and
      // STYLEABLE_117 repeats the single value 16843161.
      STYLEABLE_116 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      STYLEABLE_117 = new int[]{16843161};
      STYLEABLE_118 = new int[]{2130968927};
      STYLEABLE_119 = new int[]{16843044, 16843045, 16843074, 2130969482, 2130969503, 2130969544, 2130969545, 2130969547,
            2130969654, 2130969655, 2130969656, 2130969692, 2130969699, 2130969700};
      STYLEABLE_120 = new int[]{2130969714};
      STYLEABLE_121 = new int[]{16842754, 16842994, 16843087};
      // STYLEABLE_122's list spans four lines of eight, eight, eight and two values. Its positions
      // 22 to 25 therefore hold 2130969571, 2130969573, 2130969574 and 2130969575.
      STYLEABLE_122 = new int[]{2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555,
            2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
            2130969564, 2130969565, 2130969566, 2130969567, 2130969568, 2130969569, 2130969571, 2130969573,
            2130969574, 2130969575};
      STYLEABLE_123 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969054, 2130969063, 2130969581, 2130969636};
      STYLEABLE_124 = new int[]{2130969631};
      // The first line of this list holds nine values, and each following full line holds eight.
      // The line beginning 2130969468 therefore starts at position 57, the first of the two
      // unnamed positions of STYLEABLE_125.
      STYLEABLE_125 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968688, 2130968689,
            2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697,
            2130968698, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968973,
            2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968983, 2130968984, 2130968985,
            2130968986, 2130968987, 2130968988, 2130968989, 2130968993, 2130969077, 2130969078, 2130969079,
            2130969080, 2130969085, 2130969086, 2130969087, 2130969088, 2130969389, 2130969390, 2130969391,
            2130969392, 2130969393, 2130969403, 2130969404, 2130969405, 2130969417, 2130969418, 2130969419,
            2130969468, 2130969471, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969540,
            2130969541, 2130969542};
      STYLEABLE_126 = new int[]{16842804, 2130968979, 2130968980};
      STYLEABLE_127 = new int[]{16842927, 16843072, 2130968706, 2130968789, 2130968790, 2130968870, 2130968871, 2130968872,
            2130968873, 2130968874, 2130968875, 2130969256, 2130969258, 2130969303, 2130969311, 2130969357,
            2130969358, 2130969415, 2130969535, 2130969537, 2130969538, 2130969666, 2130969670, 2130969671,
            2130969672, 2130969673, 2130969674, 2130969675, 2130969677, 2130969678};
      STYLEABLE_128 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968655};
      // STYLEABLE_129 gets the values at positions 1 to 11 of STYLEABLE_58, followed by
      // 2130969701. Each shared value sits one position lower here; for example, 16843770 is at
      // position 9 rather than 10.
      STYLEABLE_129 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843770, 16843840, 2130969701};
      STYLEABLE_130 = new int[]{16842960, 2130968645, 2130968863, 2130968864, 2130968962, 2130969164, 2130969346, 2130969394,
            2130969511, 2130969702, 2130969704};
      STYLEABLE_131 = new int[]{2130968867, 2130969441, 2130969442, 2130969443, 2130969444};
      STYLEABLE_132 = new int[]{16842752, 16842970, 2130969380, 2130969383, 2130969646};
      STYLEABLE_133 = new int[]{16842964, 2130968655, 2130968656};
      // STYLEABLE_134 holds only 16842948. The same value is entry 0 of STYLEABLE_35,
      // STYLEABLE_36, STYLEABLE_38, STYLEABLE_63 and STYLEABLE_105, but entry 1 of STYLEABLE_64.
      STYLEABLE_134 = new int[]{16842948};
      // This is the last assignment in the block, so once it runs, all 135 array fields refer to
      // their arrays, and any later read of a field sees the contents built here.
      STYLEABLE_135 = new int[]{16842960, 16842994, 16842995};
   }
}
