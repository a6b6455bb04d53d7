package valvadex.ai_davide_malu86.Calcolatrice_resistenze_v13;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "valvadex.ai_sample_user.Calcolatrice_resistenze_v13";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 100;
  public static final String VERSION_NAME = "3.1.30";
}
