package app.parcel;

import android.os.Parcel;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import com.felicanetworks.mfc.Block;
import com.felicanetworks.mfc.BlockData;
import com.felicanetworks.mfc.Data;
import com.felicanetworks.mfc.Device;

import java.util.Vector;

public final class ParcelUtils {

   /**
   * Reads a list of {@link com.felicanetworks.mfc.Block} values from the parcel into {@code outVal}.
   *
   * @param dest the parcel to read from.
   * @param outVal receives the read Blocks.
   * @param loader The ClassLoader used to instantiate these Blocks.
   */
  public static void readBlockList(Parcel dest, Vector outVal, ClassLoader loader) {
    // The typed readList needs API 33 or later. Items are added to outVal in parcel order, and an
    // entry that isn't a Block fails the read instead of being stored.
    dest.readList(outVal, loader, Block.class);
  }

  /**
   * Reads the {@link com.felicanetworks.mfc.Device} from the next location in the parcel. 
   *
   * @param in the parcel to read from.
   * @param loader The ClassLoader used to instantiate the Device.
   * @return the Device, or null.
   */
  public static Object readDevice(final Parcel in, final ClassLoader loader) {
    // Reads at the current data position, so calls must match the order the writer used. The typed
    // overload needs API 33 or later. A null that was written comes back as null.
    return in.readParcelable(loader, Device.class);
  }

  /**
   * Reads the {@link com.felicanetworks.mfc.Data} from the next location in the parcel. 
   *
   * @param in the parcel to read from.
   * @param loader The ClassLoader used to instantiate the Data.
   * @return the Data, or null.
   */
  public static Object readData(final Parcel in, final ClassLoader loader) {
    // Reads at the current data position, like readDevice. An entry of another Parcelable type
    // fails the read instead of returning a wrong object.
    return in.readParcelable(loader, Data.class);
  }

  /**
   * Cast the object to an {@link android.window.OnBackInvokedCallback}
   *
   * @param callback the callback object.
   * @return the object as OnBackInvokedCallback.
   */
  public static OnBackInvokedCallback asBackCallback(final Object callback) {
    // A null passes through as null. Any other type throws ClassCastException here, not later at
    // use.
    return (OnBackInvokedCallback) callback;
  }

  /**
   * Reads a list of {@link com.felicanetworks.mfc.Data} values from the parcel into {@code outVal}.
   *
   * @param dest the parcel to read from.
   * @param outVal receives the read Data.
   * @param loader The ClassLoader used to instantiate the Data.
   */
  public static void readDataList(final Parcel dest, final Vector outVal, final ClassLoader loader) {
    // Reads at the current data position, so list reads must keep the writer's order.
    dest.readList(outVal, loader, Data.class);
  }

  /**
   * Reads a list of {@link com.felicanetworks.mfc.BlockData} values from the parcel into {@code outVal}.
   *
   * @param dest the parcel to read from.
   * @param outVal receives the read BlockData.
   * @param loader The ClassLoader used to instantiate these Data.
   */
  public static void readBlockDataList(Parcel dest, Vector outVal, ClassLoader loader) {
    dest.readList(outVal, loader, BlockData.class);
  }

  /**
   * Reads the {@link com.felicanetworks.mfc.Block} from the next location in the parcel.
   *
   * @param parcel the parcel to read from.
   * @param loader The ClassLoader
   * @return the Block, or null.
   */
  public static Object readBlock(final Parcel parcel, final ClassLoader loader) {
    return parcel.readParcelable(loader, Block.class);
  }

  /* Registers the callback with overlay priority. */
  public static void registerBackCallback(final OnBackInvokedDispatcher dispatcher, final androidx.appcompat.app.b callback) {
    // PRIORITY_OVERLAY puts this callback ahead of callbacks registered with the default priority.
    dispatcher.registerOnBackInvokedCallback(android.window.OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
  }
}
