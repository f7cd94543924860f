package com.bytedance.ad.sdk.ad_mediation_sdk;

public final class R {

    public static final class attr {
        public static final int newAttr = 2130968687;
        public static final int switchAttr = 2130969567;
        public static final int caseAttr = 2130969028;
        public static final int elseAttr = 2130969030;
        public static final int gotoAttr = 2130969031;
        public static final int thisAttr = 2130969032;
        public static final int breakAttr = 2130969033;
        public static final int catchAttr = 2130969034;
        public static final int classAttr = 2130969035;
        public static final int constAttr = 2130969037;
        public static final int finalAttr = 2130969038;
        public static final int superAttr = 2130969039;
        public static final int throwAttr = 2130969119;
        public static final int whileAttr = 2130969225;
        public static final int importAttr = 2130969226;
        public static final int nativeAttr = 2130969227;
        public static final int publicAttr = 2130969276;
        public static final int returnAttr = 2130969286;
        public static final int staticAttr = 2130969287;
        public static final int throwsAttr = 2130969720;
        public static final int tryAttr = 2130968891;
    }

    public static final class color {
        public static final int newColor = 2131100015;
        public static final int tryColor = 2131100016;
        public static final int caseColor = 2131100059;
        public static final int elseColor = 2131100065;
        public static final int gotoColor = 2131100066;
        public static final int thisColor = 2131100067;
        public static final int breakColor;

        static {
            breakColor = 2131100087;
        }
    }

    public static final class string {
        public static final int newString;
        public static final int tryString = 2131820975;
        public static final int caseString = 2131821470;
        public static final int elseString = 2131821471;
        public static final int gotoString = 2131821472;
        public static final int thisString = 2131821473;
        public static final int breakString = 2131821474;
        public static final int catchString = 2131821475;
        public static final int classString = 2131821476;
        public static final int constString = 2131821477;
        public static final int finalString = 2131821478;
        public static final int superString = 2131821479;
        public static final int throwString = 2131821480;
        public static final int whileString = 2131821481;

        static {
            newString = 2131820573;
        }
    }

    public static final class dimen {
        public static final int newDimen = 2131165340;
        public static final int tryDimen = 2131165341;
        public static final int caseDimen = 2131165342;
        public static final int elseDimen = 2131165343;
        public static final int gotoDimen = 2131165344;
        public static final int thisDimen = 2131165345;
        public static final int breakDimen = 2131165346;
        public static final int whileDimen = 2131165847;
        public static final int importDimen = 2131165848;
        public static final int nativeDimen = 2131165849;
        public static final int publicDimen = 2131165850;
        public static final int returnDimen = 2131165851;
        public static final int staticDimen = 2131165852;
        public static final int switchDimen = 2131165853;
        public static final int throwsDimen = 2131165854;
        public static final int defaultDimen = 2131165855;
        public static final int catchDimen = 2131165841;
        public static final int classDimen = 2131165842;
        public static final int constDimen = 2131165843;
        public static final int finalDimen = 2131165844;
        public static final int superDimen = 2131165845;
        public static final int throwDimen = 2131165846;
    }

    public static final class drawable {
        public static final int newDrawable = 2131231577;
        public static final int tryDrawable = 2131231578;
        public static final int caseDrawable = 2131231579;
        public static final int elseDrawable = 2131231580;
        public static final int gotoDrawable = 2131231581;
        public static final int thisDrawable = 2131231582;
        public static final int breakDrawable = 2131231583;
        public static final int catchDrawable = 2131231584;
        public static final int classDrawable = 2131231585;
        public static final int constDrawable = 2131231586;
        public static final int finalDrawable = 2131231587;
        public static final int superDrawable = 2131231588;
    }

    public static final class id {
        public static final int idA;
        public static final int abstractId = 2131298410;
        public static final int idB = 2131298507;
        public static final int breakId = 2131296394;
        public static final int idC;
        public static final int caseId = 2131296336;
        public static final int catchId = 2131296396;
        public static final int classId = 2131296445;
        public static final int constId = 2131296678;
        public static final int continueId = 2131298438;
        public static final int idD;
        public static final int defaultId = 2131298203;
        public static final int idE;
        public static final int elseId = 2131296342;
        public static final int extendsId = 2131298204;
        public static final int finalId = 2131296724;
        public static final int finallyId = 2131298302;
        public static final int gotoId = 2131296355;
        public static final int implementsId = 2131298471;
        public static final int importId = 2131297298;
        public static final int instanceofId = 2131298479;
        public static final int interfaceId = 2131298446;
        public static final int nativeId = 2131298091;
        public static final int newId = 2131296333;
        public static final int packageId = 2131298304;
        public static final int privateId = 2131298305;
        public static final int protectedId = 2131298447;
        public static final int publicId = 2131298098;
        public static final int returnId = 2131298099;
        public static final int staticId = 2131298184;
        public static final int strictfpId = 2131298439;
        public static final int superId = 2131297248;
        public static final int switchId = 2131298186;
        public static final int synchronizedId;
        public static final int thisId = 2131296373;
        public static final int throwId = 2131297249;
        public static final int throwsId = 2131298196;
        public static final int transientId = 2131298468;
        public static final int tryId = 2131296335;
        public static final int volatileId = 2131298440;
        public static final int whileId = 2131297295;

        static {
            idA = 2131298506;
            idC = 2131298508;
            idD = 2131298509;
            idE = 2131298510;
            synchronizedId = 2131298505;
        }
    }

    public static final class integer {
        public static final int newInteger = 2131361796;
        public static final int tryInteger = 2131361813;
    }

    public static final class layout {
        public static final int newLayout = 2131493424;
        public static final int tryLayout = 2131493425;
        public static final int caseLayout = 2131493428;
        public static final int elseLayout = 2131493429;
        public static final int gotoLayout = 2131493430;
        public static final int thisLayout = 2131493431;
    }

    public static final class style {
        public static final int newStyle = 2131886473;
        public static final int tryStyle = 2131886474;
        public static final int caseStyle = 2131886475;
        public static final int elseStyle = 2131886476;
        public static final int gotoStyle = 2131886477;
        public static final int thisStyle = 2131886708;
        public static final int breakStyle = 2131886709;
        public static final int catchStyle = 2131886817;
    }

    public static final class styleable {
        public static final int[] newAttrs = {16843173, 16843551, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.newAttr};

        public static final int styleableA = 1;

        public static final int thisIndex = 0;

        public static final int styleableB = 2;

        public static final int tryIndex = 0;

        public static final int styleableC = 3;

        public static final int caseIndex = 1;

        public static final int styleableD = 4;

        public static final int elseIndex = 2;

        public static final int[] gotoAttrs = {com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.throwAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.switchAttr};

        public static final int styleableE = 5;

        public static final int importIndex = 6;

        public static final int implementsIndex = 9;

        public static final int styleableF = 6;

        public static final int styleableG = 7;

        public static final int styleableH = 8;

        public static final int styleableI = 9;

        public static final int styleableJ = 10;

        public static final int styleableK = 11;

        public static final int styleableM = 0;

        public static final int styleableN = 1;

        public static final int publicIndex = 0;

        public static final int returnIndex = 1;

        public static final int[] catchAttrs = {16842931, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.whileAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.importAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.nativeAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.publicAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.returnAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.staticAttr};

        public static final int synchronizedIndex = 0;

        public static final int privateIndex = 1;

        public static final int[] nativeAttrs = {com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.elseAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.gotoAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.thisAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.breakAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.catchAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.classAttr, 2130969036};

        public static final int constIndex = 1;

        public static final int classIndex = 0;

        public static final int[] finallyAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.caseAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.constAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.finalAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.superAttr, com.bytedance.ad.sdk.ad_mediation_sdk.R.attr.throwsAttr};

        public static final int finalIndex = 2;

        public static final int packageIndex = 0;

        public static final int throwIndex = 4;

        public static final int staticIndex = 2;

        public static final int switchIndex = 3;

        public static final int[] instanceofAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int protectedIndex = 7;

        public static final int transientIndex = 8;

        public static final int breakIndex = 1;

        public static final int superIndex = 3;

        public static final int throwsIndex = 4;

        public static final int volatileIndex = 5;

        public static final int strictfpIndex = 4;

        public static final int continueIndex = 3;

        public static final int whileIndex = 5;

        public static final int interfaceIndex = 6;

        public static final int[] lAttrs = {16843173, 16844052};

        public static final int extendsIndex = 6;

        public static final int abstractIndex = 2;

        public static final int defaultIndex = 5;

    }

}
