/*
 * Holds fixed tables of ints and positions into them: each styleableAttrsN field is an int array
 * of ids, and each styleableAttrsNIndexK constant equals K, the position of one entry in array N.
 * Nothing is computed at run time; all fields are static and final with literal initializers, and
 * no code in the class reads them. A caller picks an array and reads one element through the
 * matching constant, for example styleableAttrs4[styleableAttrs4Index10]. A constant only lines up
 * with the array whose number appears in its name, since the same id can sit at different
 * positions in different arrays.
 */
package f.d.a.resources;

// Attribute id arrays, and the positions of single entries within them.
public final class ResourceIds {
    /**
     * The constants are interleaved by position rather than grouped by array, and their order here
     * has no effect because each one stands alone. Being static final ints with literal values,
     * they are compile-time constants, so javac copies the values into classes that use them; a
     * changed value only reaches classes recompiled against this one.
     */
    public static final int styleableAttrs4Index0 = 0;
    public static final int styleableAttrs16Index0 = 0;
    public static final int styleableAttrs24Index0 = 0;
    public static final int styleableAttrs32Index0 = 0;
    /**
     * Hex and decimal literals are mixed with no difference in meaning: 0x34 is 52, which selects
     * the 53rd entry of styleableAttrs32, 2130903736.
     */
    public static final int styleableAttrs32Index52 = 0x34;
    public static final int styleableAttrs4Index1 = 1;
    public static final int styleableAttrs7Index0 = 0;
    public static final int styleableAttrs16Index1 = 1;
    public static final int styleableAttrs32Index1 = 1;
    /**
     * styleableAttrs32 has 63 entries, so its valid positions are 0 to 62; 0x37 is 55 and selects
     * 2130903805, while positions 53 and 54 hold 2130903771 and 2130903774.
     */
    public static final int styleableAttrs32Index55 = 0x37;
    public static final int styleableAttrs4Index2 = 2;
    public static final int styleableAttrs7Index1 = 1;
    public static final int styleableAttrs16Index2 = 2;
    public static final int styleableAttrs25Index0 = 0;
    public static final int styleableAttrs32Index2 = 2;
    public static final int styleableAttrs32Index56 = 0x38;
    public static final int styleableAttrs4Index3 = 3;
    public static final int styleableAttrs7Index2 = 2;
    public static final int styleableAttrs16Index3 = 3;
    public static final int styleableAttrs32Index3 = 3;
    public static final int styleableAttrs32Index57 = 0x39;
    public static final int styleableAttrs4Index4 = 4;
    public static final int styleableAttrs16Index4 = 4;
    /**
     * Arrays 9, 12, 22, 24, 25, 26 and 31 have one entry each and get a single constant equal to
     * 0; any other index on them throws ArrayIndexOutOfBoundsException.
     */
    public static final int styleableAttrs26Index0 = 0;
    public static final int styleableAttrs32Index4 = 4;
    public static final int styleableAttrs32Index58 = 0x3a;
    public static final int styleableAttrs4Index5 = 5;
    public static final int styleableAttrs8Index0 = 0;
    public static final int styleableAttrs16Index5 = 5;
    public static final int styleableAttrs32Index5 = 5;
    public static final int styleableAttrs32Index59 = 0x3b;
    public static final int styleableAttrs4Index6 = 6;
    public static final int styleableAttrs8Index1 = 1;
    public static final int styleableAttrs16Index6 = 6;
    public static final int styleableAttrs27Index0 = 0;
    public static final int styleableAttrs32Index6 = 6;
    public static final int styleableAttrs32Index60 = 0x3c;
    public static final int styleableAttrs4Index7 = 7;
    public static final int styleableAttrs16Index7 = 7;
    public static final int styleableAttrs27Index1 = 1;
    public static final int styleableAttrs32Index7 = 7;
    public static final int styleableAttrs32Index61 = 0x3d;
    public static final int styleableAttrs4Index8 = 8;
    public static final int styleableAttrs9Index0 = 0;
    public static final int styleableAttrs16Index8 = 8;
    public static final int styleableAttrs27Index2 = 2;
    public static final int styleableAttrs32Index8 = 8;
    /**
     * 0x3e is 62, the last position in styleableAttrs32, holding 2130903829; a constant one higher
     * would be past the end of that array.
     */
    public static final int styleableAttrs32Index62 = 0x3e;
    public static final int styleableAttrs4Index9 = 9;
    public static final int styleableAttrs16Index9 = 9;
    public static final int styleableAttrs27Index3 = 3;
    public static final int styleableAttrs32Index9 = 9;
    /**
     * In styleableAttrs4, positions 0 to 6 hold the seven ids below 2130903177 and the ids from
     * 2130903177 upward start at position 7, so 0xa, which is 10, selects 2130903182.
     */
    public static final int styleableAttrs4Index10 = 0xa;
    public static final int styleableAttrs10Index0 = 0;
    public static final int styleableAttrs27Index4 = 4;
    public static final int styleableAttrs32Index10 = 0xa;
    /**
     * styleableAttrs33 has three entries; its first, 16842804, is also at position 0 of
     * styleableAttrs4 and styleableAttrs21, so here the shared id happens to sit at the same
     * position in all three.
     */
    public static final int styleableAttrs33Index0 = 0x0;
    public static final int styleableAttrs4Index11 = 0xb;
    public static final int styleableAttrs10Index1 = 1;
    /**
     * styleableAttrs17 and styleableAttrs18 hold the same two ids in the same order, so their
     * Index0 and Index1 constants agree; they are still separate arrays, and a write to one leaves
     * the other as it is.
     */
    public static final int styleableAttrs17Index0 = 0;
    public static final int styleableAttrs27Index5 = 5;
    public static final int styleableAttrs32Index11 = 0xb;
    public static final int styleableAttrs33Index1 = 0x1;
    public static final int styleableAttrs4Index12 = 0xc;
    public static final int styleableAttrs17Index1 = 1;
    public static final int styleableAttrs27Index6 = 6;
    public static final int styleableAttrs32Index12 = 0xc;
    public static final int styleableAttrs33Index2 = 0x2;
    public static final int styleableAttrs4Index13 = 0xd;
    public static final int styleableAttrs11Index0 = 0;
    public static final int styleableAttrs27Index7 = 7;
    public static final int styleableAttrs32Index13 = 0xd;
    public static final int styleableAttrs4Index14 = 0xe;
    public static final int styleableAttrs11Index1 = 1;
    public static final int styleableAttrs18Index0 = 0;
    public static final int styleableAttrs27Index8 = 8;
    public static final int styleableAttrs32Index14 = 0xe;
    public static final int styleableAttrs4Index15 = 0xf;
    public static final int styleableAttrs11Index2 = 2;
    public static final int styleableAttrs18Index1 = 1;
    public static final int styleableAttrs27Index9 = 9;
    public static final int styleableAttrs32Index15 = 0xf;
    /**
     * 0x10 is 16: styleableAttrs4Index16 selects 2130903190, while styleableAttrs32Index16 selects
     * 2130903289, so equal positions in different arrays lead to different ids.
     */
    public static final int styleableAttrs4Index16 = 0x10;
    public static final int styleableAttrs32Index16 = 0x10;
    public static final int styleableAttrs4Index17 = 0x11;
    public static final int styleableAttrs12Index0 = 0;
    public static final int styleableAttrs19Index0 = 0;
    public static final int styleableAttrs28Index0 = 0;
    public static final int styleableAttrs32Index17 = 0x11;
    public static final int styleableAttrs4Index18 = 0x12;
    public static final int styleableAttrs19Index1 = 1;
    public static final int styleableAttrs28Index1 = 1;
    public static final int styleableAttrs32Index18 = 0x12;
    public static final int styleableAttrs4Index19 = 0x13;
    public static final int styleableAttrs13Index0 = 0;
    public static final int styleableAttrs28Index2 = 2;
    public static final int styleableAttrs32Index19 = 0x13;
    public static final int styleableAttrs4Index20 = 0x14;
    public static final int styleableAttrs13Index1 = 1;
    public static final int styleableAttrs20Index0 = 0;
    public static final int styleableAttrs28Index3 = 3;
    public static final int styleableAttrs32Index20 = 0x14;
    public static final int styleableAttrs4Index21 = 0x15;
    public static final int styleableAttrs13Index2 = 2;
    public static final int styleableAttrs20Index1 = 1;
    public static final int styleableAttrs28Index4 = 4;
    public static final int styleableAttrs32Index21 = 0x15;
    public static final int styleableAttrs4Index22 = 0x16;
    public static final int styleableAttrs13Index3 = 3;
    public static final int styleableAttrs20Index2 = 2;
    public static final int styleableAttrs28Index5 = 5;
    public static final int styleableAttrs32Index22 = 0x16;
    public static final int styleableAttrs4Index23 = 0x17;
    public static final int styleableAttrs13Index4 = 4;
    public static final int styleableAttrs28Index6 = 6;
    public static final int styleableAttrs32Index23 = 0x17;
    public static final int styleableAttrs4Index24 = 0x18;
    public static final int styleableAttrs13Index5 = 5;
    public static final int styleableAttrs21Index0 = 0;
    /**
     * styleableAttrs28 has 11 entries; its constants cover positions 0 to 6 and then 9 and 10,
     * which select 2130903819 and 2130903820, the last two ids of that array.
     */
    public static final int styleableAttrs28Index9 = 9;
    public static final int styleableAttrs32Index24 = 0x18;
    public static final int styleableAttrs4Index25 = 0x19;
    public static final int styleableAttrs13Index6 = 6;
    public static final int styleableAttrs21Index1 = 1;
    public static final int styleableAttrs28Index10 = 10;
    public static final int styleableAttrs32Index25 = 0x19;
    public static final int styleableAttrs4Index26 = 0x1a;
    public static final int styleableAttrs13Index7 = 7;
    public static final int styleableAttrs21Index2 = 2;
    public static final int styleableAttrs32Index26 = 0x1a;
    /**
     * styleableAttrs1 has eight entries, and its constants run from 0 to 7 with every position
     * covered; the first three entries are 16842964, 16843919 and 16844096.
     */
    public static final int styleableAttrs1Index0 = 0x0;
    public static final int styleableAttrs4Index27 = 0x1b;
    public static final int styleableAttrs13Index8 = 8;
    /**
     * styleableAttrs29 also has eight entries with constants 0 to 7; Index0 selects 16843039 and
     * Index7 selects 2130903637.
     */
    public static final int styleableAttrs29Index0 = 0x0;
    public static final int styleableAttrs32Index27 = 0x1b;
    public static final int styleableAttrs1Index1 = 0x1;
    public static final int styleableAttrs4Index28 = 0x1c;
    public static final int styleableAttrs13Index9 = 9;
    public static final int styleableAttrs22Index0 = 0;
    public static final int styleableAttrs29Index1 = 1;
    public static final int styleableAttrs32Index28 = 0x1c;
    public static final int styleableAttrs1Index2 = 2;
    public static final int styleableAttrs4Index29 = 0x1d;
    public static final int styleableAttrs13Index10 = 0xa;
    public static final int styleableAttrs29Index2 = 2;
    public static final int styleableAttrs32Index29 = 0x1d;
    public static final int styleableAttrs1Index3 = 3;
    public static final int styleableAttrs4Index30 = 0x1e;
    public static final int styleableAttrs13Index11 = 0xb;
    public static final int styleableAttrs23Index0 = 0;
    public static final int styleableAttrs29Index3 = 3;
    public static final int styleableAttrs32Index30 = 0x1e;
    public static final int styleableAttrs1Index4 = 4;
    public static final int styleableAttrs4Index31 = 0x1f;
    public static final int styleableAttrs13Index12 = 0xc;
    public static final int styleableAttrs23Index1 = 1;
    public static final int styleableAttrs29Index4 = 4;
    public static final int styleableAttrs32Index31 = 0x1f;
    public static final int styleableAttrs1Index5 = 5;
    public static final int styleableAttrs4Index32 = 0x20;
    public static final int styleableAttrs13Index13 = 0xd;
    public static final int styleableAttrs23Index2 = 2;
    public static final int styleableAttrs29Index5 = 5;
    public static final int styleableAttrs32Index32 = 0x20;
    public static final int styleableAttrs1Index6 = 6;
    public static final int styleableAttrs4Index33 = 0x21;
    public static final int styleableAttrs13Index14 = 0xe;
    public static final int styleableAttrs23Index3 = 3;
    public static final int styleableAttrs29Index6 = 6;
    public static final int styleableAttrs32Index33 = 0x21;
    public static final int styleableAttrs1Index7 = 7;
    public static final int styleableAttrs4Index34 = 0x22;
    public static final int styleableAttrs13Index15 = 0xf;
    public static final int styleableAttrs23Index4 = 4;
    public static final int styleableAttrs29Index7 = 7;
    public static final int styleableAttrs32Index34 = 0x22;
    public static final int styleableAttrs4Index35 = 0x23;
    public static final int styleableAttrs13Index16 = 0x10;
    public static final int styleableAttrs23Index5 = 5;
    public static final int styleableAttrs32Index35 = 0x23;
    /**
     * styleableAttrs2 and styleableAttrs6 each hold two ids, and both positions of each are given
     * constants, 0x0 and 0x1.
     */
    public static final int styleableAttrs2Index0 = 0x0;
    public static final int styleableAttrs4Index36 = 0x24;
    /**
     * styleableAttrs13 holds 21 ids; 0x13 is 19 and selects 2130903819, and Index20, 0x14, selects
     * the last entry, 2130903820. The constants for this array cover positions 0 to 16 and then 19
     * and 20, while positions 17 and 18 hold 2130903771 and 2130903774.
     */
    public static final int styleableAttrs13Index19 = 0x13;
    public static final int styleableAttrs23Index6 = 6;
    public static final int styleableAttrs30Index0 = 0x0;
    public static final int styleableAttrs32Index36 = 0x24;
    public static final int styleableAttrs2Index1 = 0x1;
    public static final int styleableAttrs4Index37 = 0x25;
    public static final int styleableAttrs13Index20 = 0x14;
    public static final int styleableAttrs23Index7 = 7;
    public static final int styleableAttrs30Index1 = 0x1;
    public static final int styleableAttrs32Index37 = 0x25;
    /**
     * 0x27 is 39 and selects 2130903783; styleableAttrs4 has 42 entries, so Index41, 0x29, is its
     * last valid position, and position 38 holds 2130903774.
     */
    public static final int styleableAttrs4Index39 = 0x27;
    public static final int styleableAttrs23Index8 = 8;
    public static final int styleableAttrs30Index2 = 0x2;
    public static final int styleableAttrs32Index38 = 0x26;
    /**
     * styleableAttrs3 has 13 entries; its constants run from 0x0 to 0xb, where 0xb, that is 11,
     * selects 2130903771, and position 12 holds 2130903774.
     */
    public static final int styleableAttrs3Index0 = 0x0;
    public static final int styleableAttrs4Index40 = 0x28;
    public static final int styleableAttrs14Index0 = 0;
    public static final int styleableAttrs23Index9 = 9;
    public static final int styleableAttrs30Index3 = 0x3;
    public static final int styleableAttrs32Index39 = 0x27;
    public static final int styleableAttrs3Index1 = 0x1;
    public static final int styleableAttrs4Index41 = 0x29;
    public static final int styleableAttrs14Index1 = 1;
    public static final int styleableAttrs23Index10 = 0xa;
    public static final int styleableAttrs30Index4 = 0x4;
    public static final int styleableAttrs32Index40 = 0x28;
    public static final int styleableAttrs3Index2 = 0x2;
    public static final int styleableAttrs14Index2 = 2;
    public static final int styleableAttrs23Index11 = 0xb;
    public static final int styleableAttrs30Index5 = 0x5;
    public static final int styleableAttrs32Index41 = 0x29;
    public static final int styleableAttrs3Index3 = 0x3;
    /**
     * styleableAttrs5 has seven entries, all named by Index0 to Index6; 0x6 selects its last id,
     * 2130903791.
     */
    public static final int styleableAttrs5Index0 = 0x0;
    public static final int styleableAttrs23Index12 = 12;
    public static final int styleableAttrs30Index6 = 0x6;
    public static final int styleableAttrs32Index42 = 0x2a;
    public static final int styleableAttrs3Index4 = 0x4;
    public static final int styleableAttrs5Index1 = 0x1;
    /**
     * styleableAttrs15 has ten entries, but its constants start at 1 and skip 5, so they give
     * positions 1 to 4 and 6 to 9: Index1 selects 2130903305 and Index6 selects 2130903744, while
     * position 0 holds 16843277.
     */
    public static final int styleableAttrs15Index1 = 1;
    public static final int styleableAttrs23Index13 = 13;
    public static final int styleableAttrs30Index7 = 0x7;
    public static final int styleableAttrs32Index43 = 0x2b;
    public static final int styleableAttrs3Index5 = 0x5;
    public static final int styleableAttrs5Index2 = 0x2;
    public static final int styleableAttrs15Index2 = 2;
    public static final int styleableAttrs23Index14 = 14;
    public static final int styleableAttrs30Index8 = 0x8;
    public static final int styleableAttrs32Index44 = 0x2c;
    public static final int styleableAttrs3Index6 = 0x6;
    public static final int styleableAttrs5Index3 = 0x3;
    public static final int styleableAttrs15Index3 = 3;
    public static final int styleableAttrs23Index15 = 15;
    public static final int styleableAttrs30Index9 = 0x9;
    public static final int styleableAttrs32Index45 = 0x2d;
    public static final int styleableAttrs3Index7 = 0x7;
    public static final int styleableAttrs5Index4 = 0x4;
    public static final int styleableAttrs15Index4 = 4;
    public static final int styleableAttrs23Index16 = 0x10;
    public static final int styleableAttrs30Index10 = 0xa;
    public static final int styleableAttrs32Index46 = 0x2e;
    public static final int styleableAttrs3Index8 = 0x8;
    public static final int styleableAttrs5Index5 = 0x5;
    public static final int styleableAttrs15Index6 = 6;
    public static final int styleableAttrs23Index17 = 0x11;
    /**
     * styleableAttrs30 has 16 entries; its constants cover 0 to 10 plus 12 and 14, so 0xc selects
     * 2130903415 and 0xe selects 2130903866.
     */
    public static final int styleableAttrs30Index12 = 0xc;
    public static final int styleableAttrs32Index47 = 0x2f;
    public static final int styleableAttrs3Index9 = 0x9;
    public static final int styleableAttrs5Index6 = 0x6;
    public static final int styleableAttrs15Index7 = 7;
    public static final int styleableAttrs23Index18 = 0x12;
    public static final int styleableAttrs30Index14 = 0xe;
    public static final int styleableAttrs32Index48 = 0x30;
    public static final int styleableAttrs3Index10 = 0xa;
    public static final int styleableAttrs15Index8 = 8;
    public static final int styleableAttrs23Index19 = 0x13;
    public static final int styleableAttrs32Index49 = 0x31;
    public static final int styleableAttrs3Index11 = 0xb;
    public static final int styleableAttrs6Index0 = 0x0;
    public static final int styleableAttrs15Index9 = 9;
    /**
     * 0x14 is 20 and selects 2130903659 in styleableAttrs23, which has 23 entries; its constants
     * run from 0 to 20, and positions 21 and 22 hold 2130903771 and 2130903774.
     */
    public static final int styleableAttrs23Index20 = 0x14;
    public static final int styleableAttrs31Index0 = 0x0;
    public static final int styleableAttrs32Index50 = 0x32;
    public static final int styleableAttrs6Index1 = 0x1;
    /**
     * 0x33 is 51 and selects 2130903735 in styleableAttrs32; with Index52 and Index55 to Index62
     * this completes the constants for that array.
     */
    public static final int styleableAttrs32Index51 = 0x33;
    /**
     * All arrays list their ids in ascending numeric order, and final fixes only the array
     * reference, so a write to an element is seen by every user of that array. styleableAttrs1 is
     * paired with Index0 to Index7.
     */
    public static final int[] styleableAttrs1 = {16842964, 16843919, 16844096, 2130903348, 2130903368, 2130903583, 2130903584, 2130903817};
    /**
     * Two ids; Index0 and Index1 select 2130903579 and 2130903580.
     */
    public static final int[] styleableAttrs2 = {2130903579, 2130903580};
    /**
     * The pair 2130903771, 2130903774 closes this array at positions 11 and 12 and appears in
     * arrays 4, 13, 19, 23, 28 and 32 too, at positions 37-38, 17-18, 0-1, 21-22, 7-8 and 53-54
     * respectively.
     */
    public static final int[] styleableAttrs3 = {16843840, 2130903111, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903128, 2130903129, 2130903130, 2130903428, 2130903771, 2130903774};
    /**
     * 42 entries, positions 0 to 41, the longest array after styleableAttrs32; its constants are
     * defined for every position except 38.
     */
    public static final int[] styleableAttrs4 = {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903177, 2130903178, 2130903181, 2130903182, 2130903184, 2130903185, 2130903186, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903199, 2130903200, 2130903201, 2130903203, 2130903213, 2130903214, 2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903359, 2130903439, 2130903451, 2130903455, 2130903755, 2130903771, 2130903774, 2130903783, 2130903891, 2130903895};
    public static final int[] styleableAttrs5 = {2130903176, 2130903195, 2130903196, 2130903197, 2130903769, 2130903790, 2130903791};
    public static final int[] styleableAttrs6 = {2130903209, 2130903212};
    /**
     * Three ids, one of which, 2130903631, is also the only entry of styleableAttrs24; it sits at
     * position 1 here and 0 there.
     */
    public static final int[] styleableAttrs7 = {2130903210, 2130903631, 2130903770};
    public static final int[] styleableAttrs8 = {2130903120, 2130903121};
    /**
     * A single id, equal to position 0 of styleableAttrs8, so styleableAttrs9Index0 and
     * styleableAttrs8Index0 both lead to 2130903120.
     */
    public static final int[] styleableAttrs9 = {2130903120};
    public static final int[] styleableAttrs10 = {2130903492, 2130903589};
    public static final int[] styleableAttrs11 = {16843017, 16843264, 2130903425};
    public static final int[] styleableAttrs12 = {16843296};
    /**
     * 21 entries; positions 1 to 4 hold 16843191 to 16843194, the same four ids that open
     * styleableAttrs16 at positions 0 to 3.
     */
    public static final int[] styleableAttrs13 = {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903111, 2130903112, 2130903281, 2130903348, 2130903450, 2130903452, 2130903453, 2130903454, 2130903456, 2130903457, 2130903755, 2130903771, 2130903774, 2130903819, 2130903820};
    public static final int[] styleableAttrs14 = {2130903175, 2130903769, 2130903791};
    public static final int[] styleableAttrs15 = {16843277, 2130903305, 2130903306, 2130903307, 2130903308, 2130903687, 2130903744, 2130903980, 2130903981, 2130903982};
    /**
     * Ten entries, each named by one of Index0 to Index9; 2130903485, 2130903486 and 2130903498
     * here also appear in styleableAttrs23.
     */
    public static final int[] styleableAttrs16 = {16843191, 16843192, 16843193, 16843194, 2130903476, 2130903485, 2130903486, 2130903493, 2130903494, 2130903498};
    public static final int[] styleableAttrs17 = {2130903163, 2130903957};
    public static final int[] styleableAttrs18 = {2130903163, 2130903957};
    public static final int[] styleableAttrs19 = {2130903771, 2130903774};
    /**
     * styleableAttrs20 and styleableAttrs21 differ only in their first id; positions 1 and 2 hold
     * 16844159 and 2130903588 in both, so Index1 and Index2 pick the same ids in either array.
     */
    public static final int[] styleableAttrs20 = {16843958, 16844159, 2130903588};
    public static final int[] styleableAttrs21 = {16842804, 16844159, 2130903588};
    public static final int[] styleableAttrs22 = {2130903683};
    public static final int[] styleableAttrs23 = {16842964, 16842973, 16843039, 2130903348, 2130903432, 2130903475, 2130903477, 2130903479, 2130903480, 2130903481, 2130903482, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903495, 2130903498, 2130903659, 2130903771, 2130903774};
    public static final int[] styleableAttrs24 = {2130903631};
    public static final int[] styleableAttrs25 = {2130903472};
    public static final int[] styleableAttrs26 = {2130903127};
    /**
     * Ten ids, 2130903276 to 2130903286 without 2130903281, each named by Index0 to Index9;
     * 2130903281 itself is at position 8 of styleableAttrs13.
     */
    public static final int[] styleableAttrs27 = {2130903276, 2130903277, 2130903278, 2130903279, 2130903280, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286};
    public static final int[] styleableAttrs28 = {2130903265, 2130903266, 2130903267, 2130903268, 2130903269, 2130903270, 2130903271, 2130903771, 2130903774, 2130903819, 2130903820};
    public static final int[] styleableAttrs29 = {16843039, 2130903072, 2130903088, 2130903108, 2130903111, 2130903112, 2130903348, 2130903637};
    public static final int[] styleableAttrs30 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903415, 2130903423, 2130903866, 2130903894};
    public static final int[] styleableAttrs31 = {2130903892};
    /**
     * The longest table, 63 ids; the first three are below 2130903139 and the rest run upward from
     * it in runs of consecutive values.
     */
    public static final int[] styleableAttrs32 = {16842766, 16842906, 16843088, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903149, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903360, 2130903361, 2130903362, 2130903363, 2130903364, 2130903365, 2130903366, 2130903369, 2130903434, 2130903435, 2130903436, 2130903437, 2130903442, 2130903443, 2130903444, 2130903445, 2130903708, 2130903709, 2130903710, 2130903711, 2130903712, 2130903726, 2130903727, 2130903728, 2130903734, 2130903735, 2130903736, 2130903771, 2130903774, 2130903805, 2130903806, 2130903807, 2130903808, 2130903809, 2130903827, 2130903828, 2130903829};
    /**
     * Three entries; styleableAttrs33Index0 to Index2 select 16842804, 2130903357 and 2130903358.
     */
    public static final int[] styleableAttrs33 = {16842804, 2130903357, 2130903358};

    /**
     * Public no-argument constructor; an instance carries no state, since every field is static.
     */
    public ResourceIds() {
    }
}
