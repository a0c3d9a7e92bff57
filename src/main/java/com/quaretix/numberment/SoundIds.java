/*
 * Holds 208 int constants, b0 to b199 plus eight lowercase names, which together cover every value
 * from 2131034112 to 2131034319 with no gap and no repeat. Values follow the string order of the
 * field names, not the number in a name, so b10 directly follows b1 and b2 sits well past b199.
 * Code that needs one of these ids should name the field, because arithmetic on a b-suffix or on a
 * neighbouring value gives the wrong id. The class has no methods and no instance state.
 */
package com.quaretix.numberment;

/**
 * Every field is a static final int with a constant initializer, so Java treats it as a
 * compile-time constant and copies its value into each class that reads it; after a value changes,
 * those reading classes must be recompiled or they keep the old number.
 */
public final class SoundIds {
    /**
     * b0 takes the lowest value, and each following field, read top to bottom, is exactly one
     * higher than the one above it.
     */
    public static final int b0 = 2131034112;
    public static final int b1 = 2131034113;
    /**
     * b10 gets 2131034114, base plus 2, because in string order "b10" falls right after "b1" and
     * before "b100"; the suffix 10 plays no part in the value.
     */
    public static final int b10 = 2131034114;
    public static final int b100 = 2131034115;
    public static final int b101 = 2131034116;
    public static final int b102 = 2131034117;
    public static final int b103 = 2131034118;
    public static final int b104 = 2131034119;
    public static final int b105 = 2131034120;
    public static final int b106 = 2131034121;
    public static final int b107 = 2131034122;
    public static final int b108 = 2131034123;
    public static final int b109 = 2131034124;
    public static final int b11 = 2131034125;
    public static final int b110 = 2131034126;
    public static final int b111 = 2131034127;
    public static final int b112 = 2131034128;
    public static final int b113 = 2131034129;
    public static final int b114 = 2131034130;
    public static final int b115 = 2131034131;
    public static final int b116 = 2131034132;
    public static final int b117 = 2131034133;
    public static final int b118 = 2131034134;
    public static final int b119 = 2131034135;
    /**
     * b12 lands at base plus 24, after b1, b10, the ten names b100 to b109, b11 and the ten names
     * b110 to b119.
     */
    public static final int b12 = 2131034136;
    public static final int b120 = 2131034137;
    public static final int b121 = 2131034138;
    public static final int b122 = 2131034139;
    public static final int b123 = 2131034140;
    public static final int b124 = 2131034141;
    public static final int b125 = 2131034142;
    public static final int b126 = 2131034143;
    public static final int b127 = 2131034144;
    public static final int b128 = 2131034145;
    public static final int b129 = 2131034146;
    public static final int b13 = 2131034147;
    public static final int b130 = 2131034148;
    public static final int b131 = 2131034149;
    public static final int b132 = 2131034150;
    public static final int b133 = 2131034151;
    public static final int b134 = 2131034152;
    public static final int b135 = 2131034153;
    public static final int b136 = 2131034154;
    public static final int b137 = 2131034155;
    public static final int b138 = 2131034156;
    public static final int b139 = 2131034157;
    public static final int b14 = 2131034158;
    public static final int b140 = 2131034159;
    public static final int b141 = 2131034160;
    public static final int b142 = 2131034161;
    public static final int b143 = 2131034162;
    public static final int b144 = 2131034163;
    public static final int b145 = 2131034164;
    public static final int b146 = 2131034165;
    public static final int b147 = 2131034166;
    public static final int b148 = 2131034167;
    public static final int b149 = 2131034168;
    public static final int b15 = 2131034169;
    public static final int b150 = 2131034170;
    public static final int b151 = 2131034171;
    public static final int b152 = 2131034172;
    public static final int b153 = 2131034173;
    public static final int b154 = 2131034174;
    public static final int b155 = 2131034175;
    public static final int b156 = 2131034176;
    public static final int b157 = 2131034177;
    public static final int b158 = 2131034178;
    public static final int b159 = 2131034179;
    public static final int b16 = 2131034180;
    public static final int b160 = 2131034181;
    public static final int b161 = 2131034182;
    public static final int b162 = 2131034183;
    public static final int b163 = 2131034184;
    public static final int b164 = 2131034185;
    public static final int b165 = 2131034186;
    public static final int b166 = 2131034187;
    public static final int b167 = 2131034188;
    public static final int b168 = 2131034189;
    public static final int b169 = 2131034190;
    public static final int b17 = 2131034191;
    public static final int b170 = 2131034192;
    public static final int b171 = 2131034193;
    public static final int b172 = 2131034194;
    public static final int b173 = 2131034195;
    public static final int b174 = 2131034196;
    public static final int b175 = 2131034197;
    public static final int b176 = 2131034198;
    public static final int b177 = 2131034199;
    public static final int b178 = 2131034200;
    public static final int b179 = 2131034201;
    /**
     * b18 is 2131034202, offset 90: the b1 group runs b1, then for each digit d from 0 to 9 the
     * name b1d followed by its ten three-digit names, eleven per d, so b1d sits at 2 + 11 * d.
     */
    public static final int b18 = 2131034202;
    public static final int b180 = 2131034203;
    public static final int b181 = 2131034204;
    public static final int b182 = 2131034205;
    public static final int b183 = 2131034206;
    public static final int b184 = 2131034207;
    public static final int b185 = 2131034208;
    public static final int b186 = 2131034209;
    public static final int b187 = 2131034210;
    public static final int b188 = 2131034211;
    public static final int b189 = 2131034212;
    /**
     * b19 at offset 101 starts the last eleven-name run of the b1 group, b19 and b190 to b199,
     * which ends at offset 111.
     */
    public static final int b19 = 2131034213;
    public static final int b190 = 2131034214;
    public static final int b191 = 2131034215;
    public static final int b192 = 2131034216;
    public static final int b193 = 2131034217;
    public static final int b194 = 2131034218;
    public static final int b195 = 2131034219;
    public static final int b196 = 2131034220;
    public static final int b197 = 2131034221;
    public static final int b198 = 2131034222;
    public static final int b199 = 2131034223;
    /**
     * b2 is base plus 112: b0 holds offset 0, and the 111 names that start with "b1" (b1, b10 to
     * b19 and b100 to b199) take offsets 1 to 111, so the first name starting with "b2" comes
     * next.
     */
    public static final int b2 = 2131034224;
    public static final int b20 = 2131034225;
    public static final int b21 = 2131034226;
    public static final int b22 = 2131034227;
    public static final int b23 = 2131034228;
    public static final int b24 = 2131034229;
    public static final int b25 = 2131034230;
    public static final int b26 = 2131034231;
    public static final int b27 = 2131034232;
    public static final int b28 = 2131034233;
    public static final int b29 = 2131034234;
    /**
     * From b2 on no three-digit names remain, so each digit group is eleven names long: b2 and b20
     * to b29 fill offsets 112 to 122, putting b3 at 123, which is 2131034235.
     */
    public static final int b3 = 2131034235;
    public static final int b30 = 2131034236;
    public static final int b31 = 2131034237;
    public static final int b32 = 2131034238;
    public static final int b33 = 2131034239;
    public static final int b34 = 2131034240;
    public static final int b35 = 2131034241;
    public static final int b36 = 2131034242;
    public static final int b37 = 2131034243;
    public static final int b38 = 2131034244;
    public static final int b39 = 2131034245;
    public static final int b4 = 2131034246;
    public static final int b40 = 2131034247;
    public static final int b41 = 2131034248;
    public static final int b42 = 2131034249;
    public static final int b43 = 2131034250;
    public static final int b44 = 2131034251;
    public static final int b45 = 2131034252;
    public static final int b46 = 2131034253;
    public static final int b47 = 2131034254;
    public static final int b48 = 2131034255;
    public static final int b49 = 2131034256;
    public static final int b5 = 2131034257;
    public static final int b50 = 2131034258;
    public static final int b51 = 2131034259;
    public static final int b52 = 2131034260;
    public static final int b53 = 2131034261;
    public static final int b54 = 2131034262;
    public static final int b55 = 2131034263;
    public static final int b56 = 2131034264;
    public static final int b57 = 2131034265;
    public static final int b58 = 2131034266;
    public static final int b59 = 2131034267;
    public static final int b6 = 2131034268;
    public static final int b60 = 2131034269;
    public static final int b61 = 2131034270;
    public static final int b62 = 2131034271;
    public static final int b63 = 2131034272;
    public static final int b64 = 2131034273;
    public static final int b65 = 2131034274;
    public static final int b66 = 2131034275;
    public static final int b67 = 2131034276;
    public static final int b68 = 2131034277;
    public static final int b69 = 2131034278;
    public static final int b7 = 2131034279;
    public static final int b70 = 2131034280;
    public static final int b71 = 2131034281;
    public static final int b72 = 2131034282;
    public static final int b73 = 2131034283;
    public static final int b74 = 2131034284;
    public static final int b75 = 2131034285;
    public static final int b76 = 2131034286;
    public static final int b77 = 2131034287;
    public static final int b78 = 2131034288;
    public static final int b79 = 2131034289;
    public static final int b8 = 2131034290;
    public static final int b80 = 2131034291;
    public static final int b81 = 2131034292;
    public static final int b82 = 2131034293;
    public static final int b83 = 2131034294;
    public static final int b84 = 2131034295;
    public static final int b85 = 2131034296;
    public static final int b86 = 2131034297;
    public static final int b87 = 2131034298;
    public static final int b88 = 2131034299;
    public static final int b89 = 2131034300;
    /**
     * The same eleven-name step gives b9 offset 112 + 7 * 11 = 189, so b9 is 2131034301 and b90 to
     * b99 fill the next ten values.
     */
    public static final int b9 = 2131034301;
    public static final int b90 = 2131034302;
    public static final int b91 = 2131034303;
    public static final int b92 = 2131034304;
    public static final int b93 = 2131034305;
    public static final int b94 = 2131034306;
    public static final int b95 = 2131034307;
    public static final int b96 = 2131034308;
    public static final int b97 = 2131034309;
    public static final int b98 = 2131034310;
    /**
     * b99 closes the b block at offset 199, so the 200 b fields occupy 2131034112 to 2131034311.
     */
    public static final int b99 = 2131034311;
    /**
     * The lowercase names continue the same sequence from offset 200 on, since they sort after
     * every name beginning with "b" and are in alphabetical order among themselves.
     */
    public static final int clock_ticking = 2131034312;
    public static final int collect = 2131034313;
    public static final int correct = 2131034314;
    public static final int feat = 2131034315;
    public static final int incorrect = 2131034316;
    public static final int powerup = 2131034317;
    public static final int tick = 2131034318;
    /**
     * used takes offset 207, the highest value in the class, and no two fields share a value.
     */
    public static final int used = 2131034319;
}
