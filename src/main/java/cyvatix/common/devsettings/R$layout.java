package cyvatix.common.devsettings;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.internal.ads.zzdqd;
import com.google.android.gms.internal.ads.zzyx;

import java.util.ArrayList;
import java.util.List;

public final class R$layout {

  /**
   * Create an instance of {@link zzyx} from a list of {@link zzdqd}.
   */
  public static zzyx createAdView(Context context, List<zzdqd> adSizes) {
    List<AdSize> sizes = new ArrayList<>();
    for (zzdqd sizeInfo : adSizes) {
      if (sizeInfo.zzc) {
        sizes.add(AdSize.FLUID);
      } else {
        sizes.add(new AdSize(sizeInfo.zza, sizeInfo.zzb));
      }
    }
    AdSize[] adSizes1 = sizes.toArray(new AdSize[sizes.size()]);
    return new zzyx(context, adSizes1);
  }

  /**
   * Create an instance of {@link zzdqd} from a {@link zzyx}.
   */
  public static zzdqd toSizeInfo(zzyx adSizeParcel) {
    if (adSizeParcel.zzi) {
      return new zzdqd(-3, 0, true);
    } else {
      return new zzdqd(adSizeParcel.zze, adSizeParcel.zzb, false);
    }
  }
}
