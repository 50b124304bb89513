package cn.quatato.m_coupon;

public final class R {
  private R() {}

  public static final class color {

    private color() {}

    public static final int black = 2131034145;
    public static final int purple_200 = 2131034683;
    public static final int purple_500 = 2131034684;
    public static final int purple_700 = 2131034685;
    public static final int teal_200 = 2131034700;
    public static final int teal_700 = 2131034701;
    public static final int white = 2131034707;
  }

  public static final class drawable {

    private drawable() {}

    public static final int bg_white_4 = 2131165271;
  }

  public static final class id {

    private id() {}

    public static final int backBtn = 2131230808;
    public static final int cancelTv = 2131230823;
    public static final int contentFl = 2131230852;
    public static final int contentTv = 2131230854;
    public static final int line1 = 2131230957;
    public static final int line2 = 2131230958;
    public static final int startIv = 2131231123;
    public static final int statusBarHeightView = 2131231128;
    public static final int sureTv = 2131231134;
    public static final int titleTv = 2131231172;
  }

  public static final class layout {

    private layout() {}

    public static final int activity_h5 = 2131427356;
    public static final int activity_main = 2131427357;
    public static final int dialog_policy = 2131427375;
  }

  public static final class mipmap {

    private mipmap() {}

    public static final int ic_launcher = 2131558400;
    public static final int ic_start = 2131558401;
  }

  public static final class string {

    private string() {}

    public static final int app_name = 2131689527;
  }

  public static final class style {

    private style() {}

    public static final int Theme_M_Coupon = 2131755508;
    public static final int transparencyDialog1 = 2131756028;
    public static final int transparencyDialog2 = 2131756029;
  }

  public static final class xml {

    private xml() {}

    public static final int backup_rules = 2131886080;
    public static final int data_extraction_rules = 2131886081;
  }
}
