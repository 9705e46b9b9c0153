/*
 * Holds public static final int constants whose names spell their own values in hexadecimal after
 * the prefix resourceId, so a name and its number must always change together. Every value lies
 * between 2131361912 and 2131362582, so all share the upper 16 bits 0x7f0a and stay below
 * Integer.MAX_VALUE, keeping them positive. Declaration order does not follow value order, so find
 * a constant by name, not by position. Each field is a compile-time constant set from a literal,
 * so Java copies its value into referencing classes, which must be recompiled after any change
 * here.
 */
package app.di2;

/** Resource id constants, named after their values. */
public final class ResourceIds {

    /**
     * Worked example: 0x7f0a0000 is 127 × 16777216 + 10 × 65536 = 2131361792, and adding 0xa6
     * (166) gives 2131361958; writing the literal as 0x7f0a00a6 yields the same int.
     */
    public static final int resourceId7f0a00a6 = 2131361958;

    /**
     * 0x17e is 382, and 2131361792 + 382 = 2131362174, matching the name.
     */
    public static final int resourceId7f0a017e = 2131362174;

    public static final int resourceId7f0a02c2 = 2131362498;

    /**
     * Highest value in the class: 0x316 is 790, so 2131361792 + 790 = 2131362582.
     */
    public static final int resourceId7f0a0316 = 2131362582;

    /**
     * Exactly one above resourceId7f0a00a6, since 0xa7 (167) follows 0xa6 (166); names and values
     * step together.
     */
    public static final int resourceId7f0a00a7 = 2131361959;

    public static final int resourceId7f0a017f = 2131362175;

    public static final int resourceId7f0a02c4 = 2131362500;

    public static final int resourceId7f0a00a8 = 2131361960;

    /**
     * 0x1c6 is 454, giving 2131361792 + 454 = 2131362246; editing only the name or only the number
     * breaks their match.
     */
    public static final int resourceId7f0a01c6 = 2131362246;

    public static final int resourceId7f0a02c6 = 2131362502;

    public static final int resourceId7f0a00a9 = 2131361961;

    public static final int resourceId7f0a01d1 = 2131362257;

    /**
     * 0x2c8 is 712, and 2131361792 + 712 = 2131362504.
     */
    public static final int resourceId7f0a02c8 = 2131362504;

    public static final int resourceId7f0a00aa = 2131361962;

    public static final int resourceId7f0a01e0 = 2131362272;

    public static final int resourceId7f0a02cb = 2131362507;

    public static final int resourceId7f0a00ab = 2131361963;

    public static final int resourceId7f0a01e1 = 2131362273;

    public static final int resourceId7f0a02cc = 2131362508;

    public static final int resourceId7f0a00ac = 2131361964;

    public static final int resourceId7f0a01e2 = 2131362274;

    public static final int resourceId7f0a02cd = 2131362509;

    public static final int resourceId7f0a00ad = 2131361965;

    /**
     * 0x1f1 is 497, so the value is 2131361792 + 497 = 2131362289.
     */
    public static final int resourceId7f0a01f1 = 2131362289;

    public static final int resourceId7f0a02ce = 2131362510;

    public static final int resourceId7f0a00af = 2131361967;

    public static final int resourceId7f0a01f2 = 2131362290;

    public static final int resourceId7f0a02cf = 2131362511;

    /**
     * 0xb0 is 176, giving 2131361792 + 176 = 2131361968.
     */
    public static final int resourceId7f0a00b0 = 2131361968;

    public static final int resourceId7f0a01f3 = 2131362291;

    public static final int resourceId7f0a02d2 = 2131362514;

    public static final int resourceId7f0a00b2 = 2131361970;

    public static final int resourceId7f0a01f4 = 2131362292;

    public static final int resourceId7f0a02d5 = 2131362517;

    public static final int resourceId7f0a00b3 = 2131361971;

    public static final int resourceId7f0a01f5 = 2131362293;

    public static final int resourceId7f0a02d6 = 2131362518;

    /**
     * 0xc7 is 199, so 2131361792 + 199 = 2131361991.
     */
    public static final int resourceId7f0a00c7 = 2131361991;

    public static final int resourceId7f0a01f9 = 2131362297;

    public static final int resourceId7f0a02d7 = 2131362519;

    public static final int resourceId7f0a00c9 = 2131361993;

    public static final int resourceId7f0a01fa = 2131362298;

    public static final int resourceId7f0a02d9 = 2131362521;

    /**
     * 0xdb is 219, giving 2131361792 + 219 = 2131362011.
     */
    public static final int resourceId7f0a00db = 2131362011;

    public static final int resourceId7f0a01fb = 2131362299;

    public static final int resourceId7f0a02da = 2131362522;

    /**
     * 0x101 is 257, and 2131361792 + 257 = 2131362049; the low half passes 0xff without changing
     * the 0x7f0a upper half.
     */
    public static final int resourceId7f0a0101 = 2131362049;

    public static final int resourceId7f0a01fc = 2131362300;

    public static final int resourceId7f0a02db = 2131362523;

    public static final int resourceId7f0a0102 = 2131362050;

    public static final int resourceId7f0a01fd = 2131362301;

    public static final int resourceId7f0a02dc = 2131362524;

    public static final int resourceId7f0a010f = 2131362063;

    public static final int resourceId7f0a01fe = 2131362302;

    public static final int resourceId7f0a02dd = 2131362525;

    public static final int resourceId7f0a0111 = 2131362065;

    /**
     * 0x205 is 517, so this holds 2131361792 + 517 = 2131362309.
     */
    public static final int resourceId7f0a0205 = 2131362309;

    public static final int resourceId7f0a02de = 2131362526;

    public static final int resourceId7f0a0112 = 2131362066;

    public static final int resourceId7f0a0206 = 2131362310;

    public static final int resourceId7f0a02df = 2131362527;

    public static final int resourceId7f0a0113 = 2131362067;

    public static final int resourceId7f0a0207 = 2131362311;

    public static final int resourceId7f0a02e3 = 2131362531;

    public static final int resourceId7f0a0114 = 2131362068;

    public static final int resourceId7f0a0208 = 2131362312;

    public static final int resourceId7f0a02e5 = 2131362533;

    public static final int resourceId7f0a0115 = 2131362069;

    public static final int resourceId7f0a0209 = 2131362313;

    public static final int resourceId7f0a02e7 = 2131362535;

    public static final int resourceId7f0a0116 = 2131362070;

    public static final int resourceId7f0a020a = 2131362314;

    public static final int resourceId7f0a02e8 = 2131362536;

    /**
     * 0x136 is 310, giving 2131361792 + 310 = 2131362102.
     */
    public static final int resourceId7f0a0136 = 2131362102;

    public static final int resourceId7f0a020b = 2131362315;

    public static final int resourceId7f0a02e9 = 2131362537;

    public static final int resourceId7f0a0137 = 2131362103;

    public static final int resourceId7f0a020c = 2131362316;

    public static final int resourceId7f0a02ea = 2131362538;

    /**
     * Lowest value in the class: 0x78 is 120, and 2131361792 + 120 = 2131361912, yet it is
     * declared mid-list rather than first.
     */
    public static final int resourceId7f0a0078 = 2131361912;

    public static final int resourceId7f0a0138 = 2131362104;

    public static final int resourceId7f0a020d = 2131362317;

    public static final int resourceId7f0a02eb = 2131362539;

    public static final int resourceId7f0a0080 = 2131361920;

    public static final int resourceId7f0a0139 = 2131362105;

    public static final int resourceId7f0a020f = 2131362319;

    public static final int resourceId7f0a02ec = 2131362540;

    public static final int resourceId7f0a0081 = 2131361921;

    public static final int resourceId7f0a013a = 2131362106;

    public static final int resourceId7f0a0210 = 2131362320;

    public static final int resourceId7f0a02ed = 2131362541;

    /**
     * 0x8a is 138, giving 2131361792 + 138 = 2131361930.
     */
    public static final int resourceId7f0a008a = 2131361930;

    public static final int resourceId7f0a013b = 2131362107;

    public static final int resourceId7f0a0211 = 2131362321;

    public static final int resourceId7f0a02ee = 2131362542;

    public static final int resourceId7f0a008b = 2131361931;

    public static final int resourceId7f0a013c = 2131362108;

    public static final int resourceId7f0a0212 = 2131362322;

    public static final int resourceId7f0a02ef = 2131362543;

    public static final int resourceId7f0a008c = 2131361932;

    public static final int resourceId7f0a013d = 2131362109;

    public static final int resourceId7f0a0213 = 2131362323;

    public static final int resourceId7f0a02f0 = 2131362544;

    public static final int resourceId7f0a008d = 2131361933;

    public static final int resourceId7f0a013e = 2131362110;

    public static final int resourceId7f0a0214 = 2131362324;

    public static final int resourceId7f0a02f1 = 2131362545;

    public static final int resourceId7f0a008e = 2131361934;

    public static final int resourceId7f0a013f = 2131362111;

    public static final int resourceId7f0a0215 = 2131362325;

    public static final int resourceId7f0a02f2 = 2131362546;

    public static final int resourceId7f0a008f = 2131361935;

    public static final int resourceId7f0a0140 = 2131362112;

    /**
     * 0x24e is 590, so 2131361792 + 590 = 2131362382.
     */
    public static final int resourceId7f0a024e = 2131362382;

    public static final int resourceId7f0a02f3 = 2131362547;

    public static final int resourceId7f0a0092 = 2131361938;

    public static final int resourceId7f0a0141 = 2131362113;

    public static final int resourceId7f0a025c = 2131362396;

    public static final int resourceId7f0a02f4 = 2131362548;

    public static final int resourceId7f0a0093 = 2131361939;

    public static final int resourceId7f0a0142 = 2131362114;

    /**
     * 0x27f is 639, giving 2131362431; resourceId7f0a0280, declared next in this group, is one
     * higher at 2131362432.
     */
    public static final int resourceId7f0a027f = 2131362431;

    public static final int resourceId7f0a02f5 = 2131362549;

    public static final int resourceId7f0a0094 = 2131361940;

    public static final int resourceId7f0a0143 = 2131362115;

    public static final int resourceId7f0a0280 = 2131362432;

    public static final int resourceId7f0a02f6 = 2131362550;

    public static final int resourceId7f0a0096 = 2131361942;

    public static final int resourceId7f0a0147 = 2131362119;

    public static final int resourceId7f0a0281 = 2131362433;

    /**
     * 0x2fe is 766, so the value is 2131361792 + 766 = 2131362558.
     */
    public static final int resourceId7f0a02fe = 2131362558;

    public static final int resourceId7f0a0097 = 2131361943;

    public static final int resourceId7f0a0148 = 2131362120;

    public static final int resourceId7f0a0282 = 2131362434;

    public static final int resourceId7f0a02ff = 2131362559;

    public static final int resourceId7f0a0098 = 2131361944;

    public static final int resourceId7f0a0149 = 2131362121;

    public static final int resourceId7f0a0283 = 2131362435;

    public static final int resourceId7f0a0300 = 2131362560;

    public static final int resourceId7f0a0099 = 2131361945;

    /**
     * 0x15a is 346, giving 2131361792 + 346 = 2131362138.
     */
    public static final int resourceId7f0a015a = 2131362138;

    public static final int resourceId7f0a02ab = 2131362475;

    public static final int resourceId7f0a0301 = 2131362561;

    public static final int resourceId7f0a009a = 2131361946;

    public static final int resourceId7f0a015b = 2131362139;

    /**
     * 0x2b7 is 695, and 2131361792 + 695 = 2131362487.
     */
    public static final int resourceId7f0a02b7 = 2131362487;

    public static final int resourceId7f0a0302 = 2131362562;

    public static final int resourceId7f0a009b = 2131361947;

    public static final int resourceId7f0a015d = 2131362141;

    public static final int resourceId7f0a02b8 = 2131362488;

    public static final int resourceId7f0a0303 = 2131362563;

    public static final int resourceId7f0a009d = 2131361949;

    public static final int resourceId7f0a015f = 2131362143;

    public static final int resourceId7f0a02b9 = 2131362489;

    public static final int resourceId7f0a0305 = 2131362565;

    public static final int resourceId7f0a009e = 2131361950;

    public static final int resourceId7f0a0161 = 2131362145;

    public static final int resourceId7f0a02bb = 2131362491;

    public static final int resourceId7f0a0306 = 2131362566;

    public static final int resourceId7f0a009f = 2131361951;

    public static final int resourceId7f0a0162 = 2131362146;

    public static final int resourceId7f0a02bc = 2131362492;

    public static final int resourceId7f0a0308 = 2131362568;

    public static final int resourceId7f0a00a0 = 2131361952;

    public static final int resourceId7f0a0163 = 2131362147;

    public static final int resourceId7f0a02bd = 2131362493;

    public static final int resourceId7f0a0309 = 2131362569;

    public static final int resourceId7f0a00a1 = 2131361953;

    /**
     * 0x16e is 366, so this is 2131361792 + 366 = 2131362158.
     */
    public static final int resourceId7f0a016e = 2131362158;

    public static final int resourceId7f0a02be = 2131362494;

    public static final int resourceId7f0a030b = 2131362571;

    public static final int resourceId7f0a00a2 = 2131361954;

    public static final int resourceId7f0a0171 = 2131362161;

    public static final int resourceId7f0a02bf = 2131362495;

    /**
     * 0x313 is 787, giving 2131361792 + 787 = 2131362579.
     */
    public static final int resourceId7f0a0313 = 2131362579;

    public static final int resourceId7f0a00a3 = 2131361955;

    public static final int resourceId7f0a0172 = 2131362162;

    public static final int resourceId7f0a02c0 = 2131362496;

    public static final int resourceId7f0a0314 = 2131362580;

    /**
     * 0xa5 is 165, so 2131361792 + 165 = 2131361957, one below resourceId7f0a00a6 declared at the
     * top.
     */
    public static final int resourceId7f0a00a5 = 2131361957;

    public static final int resourceId7f0a017c = 2131362172;

    public static final int resourceId7f0a02c1 = 2131362497;

    /**
     * Last declared: 0x315 is 789, giving 2131362581, one below the highest value, held by
     * resourceId7f0a0316.
     */
    public static final int resourceId7f0a0315 = 2131362581;

}
