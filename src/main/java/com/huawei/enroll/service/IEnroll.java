/*
 * Defines a Binder remote interface for an enrollment engine and its sound-trigger switch, split
 * into a no-op Default, a server-side Stub and a client-side Proxy. Callers pass an IBinder to
 * Stub.asInterface, which returns the in-process object when queryLocalInterface yields an IEnroll
 * and otherwise wraps the binder in a Proxy. Each Proxy method writes an interface token and its
 * arguments into a Parcel, sends them under a fixed transaction code, and reads the reply's
 * exception header and, for boolean methods, an int. Stub.onTransact maps the same codes back onto
 * the subclass's methods, so codes and parcel layouts on both sides must stay in step.
 */
package com.huawei.enroll.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ixvano.android.voicecontrollibrary.http2.StringDecoder;
import com.ixvano.android.voicecontrollibrary.http2.http2response.StringSlicer;

public abstract interface IEnroll
  extends IInterface
{
  /**
   * Stub and Proxy never read this constant; they pass strings built through StringDecoder or
   * StringSlicer as the interface token instead.
   */
  public static final String DESCRIPTOR = "";
  
  public abstract void commitEnroll()
    throws RemoteException;
  
  public abstract void deinitEnrollEngine()
    throws RemoteException;
  
  /**
   * Declared without RemoteException, so Proxy surfaces binder failures here through
   * rethrowUnchecked rather than as a checked exception.
   */
  public abstract boolean getSoundTriggerStatus();
  
  public abstract boolean initEnrollEngine()
    throws RemoteException;
  
  public abstract boolean isEnrolled()
    throws RemoteException;
  
  /**
   * Like getSoundTriggerStatus, this declares no RemoteException, and Proxy rethrows failures
   * unchecked.
   */
  public abstract void setEnrollTimes(int paramInt);
  
  public abstract void setProgressListener(EnrollProgressListener paramEnrollProgressListener)
    throws RemoteException;
  
  public abstract boolean setSoundTriggerEnable(boolean paramBoolean)
    throws RemoteException;
  
  public abstract void setVolumechangeListener(VolumeChangeListener paramVolumeChangeListener)
    throws RemoteException;
  
  public abstract boolean startEnroll()
    throws RemoteException;
  
  /**
   * Local stand-alone implementation that touches no binder: every boolean query answers false,
   * asBinder returns null, and the setters and void calls ignore their arguments.
   */
  public static class Default
    implements IEnroll
  {
    public IBinder asBinder()
    {
      return null;
    }
    
    public void commitEnroll() {}
    
    public void deinitEnrollEngine() {}
    
    public boolean getSoundTriggerStatus()
    {
      return false;
    }
    
    public boolean initEnrollEngine()
    {
      return false;
    }
    
    public boolean isEnrolled()
    {
      return false;
    }
    
    public void setEnrollTimes(int paramInt) {}
    
    public void setProgressListener(EnrollProgressListener paramEnrollProgressListener) {}
    
    public boolean setSoundTriggerEnable(boolean paramBoolean)
    {
      return false;
    }
    
    public void setVolumechangeListener(VolumeChangeListener paramVolumeChangeListener) {}
    
    public boolean startEnroll()
    {
      return false;
    }
  }
  
  /**
   * Server-side base class: a subclass supplies the ten methods, and the Binder runtime calls
   * onTransact once per incoming transaction on this object.
   */
  public static abstract class Stub
    extends Binder
    implements IEnroll
  {
    /**
     * Transaction codes shared with Proxy, whose methods pass the same numbers as literals to
     * transact; for example, commitEnroll sends 7 and arrives here as case 7, so changing one side
     * alone misroutes calls.
     */
    static final int TRANSACTION_commitEnroll = 7;
    static final int TRANSACTION_deinitEnrollEngine = 6;
    static final int TRANSACTION_getSoundTriggerStatus = 9;
    static final int TRANSACTION_initEnrollEngine = 1;
    static final int TRANSACTION_isEnrolled = 10;
    static final int TRANSACTION_setEnrollTimes = 2;
    static final int TRANSACTION_setProgressListener = 3;
    static final int TRANSACTION_setSoundTriggerEnable = 8;
    static final int TRANSACTION_setVolumechangeListener = 4;
    static final int TRANSACTION_startEnroll = 5;
    
    /**
     * Attaching this object under its descriptor string makes queryLocalInterface on the same
     * binder return it, which is how asInterface avoids a Proxy for callers in the same process.
     */
    public Stub()
    {
      int j = StringDecoder.seed();
      String str = "";
      if (j * 5 % j != 0) {
        str = StringDecoder.toString("", 77);
      }
      attachInterface(this, StringDecoder.toString(str, 27));
    }
    
    /**
     * Returns null for a null binder, the local object when one is attached under the descriptor
     * and implements IEnroll, and otherwise a new Proxy that forwards every call across the
     * binder; an IEnroll$IOException thrown inside the lookup also yields null.
     */
    public static IEnroll asInterface(IBinder paramIBinder)
    {
      if (paramIBinder == null) {
        return null;
      }
      try
      {
        int j = StringDecoder.seed();
        String str;
        if (j * 4 % j == 0) {
          str = "";
        } else {
          str = StringDecoder.toString("", 105);
        }
        IInterface localIInterface = paramIBinder.queryLocalInterface(StringDecoder.toString(str, 495));
        // The instanceof check keeps an unrelated local interface registered under the same string
        // from being cast to IEnroll; in that case a Proxy is built instead.
        if ((localIInterface != null) && ((localIInterface instanceof IEnroll))) {
          return (IEnroll)localIInterface;
        }
        return new Proxy(paramIBinder);
      }
      catch (IEnroll$IOException localIOException)
      {
        return null;
      }
    }
    
    public IBinder asBinder()
    {
      return this;
    }
    
    /**
     * Decodes one incoming call: the first argument is the transaction code, the first parcel
     * holds the caller's token and arguments, and the second parcel receives the exception header
     * followed by any result. It returns true once a known code has been handled, and false if an
     * IEnroll$IOException escapes.
     */
    public boolean onTransact(int paramInt1, Parcel paramParcel1, Parcel paramParcel2, int paramInt2)
      throws RemoteException
    {
      try
      {
        int i;
        int j;
        int k;
        if (Integer.parseInt("") != 0)
        {
          i = 1;
          j = 1;
          k = 1;
        }
        else
        {
          i = StringSlicer.substring();
          k = 6;
          j = i;
        }
        String str = StringSlicer.substring(k, i * 3 % j == 0 ? "" : StringDecoder.toString("", 20));
        // 1 through 16777215 is the range Binder reserves for user transaction codes, and only
        // those carry an interface token; system codes such as INTERFACE_TRANSACTION skip the
        // check, and enforceInterface throws when the token does not match.
        if ((paramInt1 >= 1) && (paramInt1 <= 16777215)) {
          paramParcel1.enforceInterface(str);
        }
        // INTERFACE_TRANSACTION bypasses the switch and falls through to writing the descriptor
        // string into the reply.
        if (paramInt1 != IBinder.INTERFACE_TRANSACTION)
        {
          IEnroll localIEnroll = null;
          int m;
          switch (paramInt1)
          {
          // Codes with no case here are handed to Binder.onTransact, which deals with the
          // remaining system codes and reports false for anything it does not know.
          default: 
            return super.onTransact(paramInt1, paramParcel1, paramParcel2, paramInt2);
          // Boolean results travel as int 1 or 0 written after writeNoException, the same order in
          // which Proxy calls readException and then readInt.
          case 10: 
            m = isEnrolled() ? 1 : 0;
            paramParcel2.writeNoException();
            paramParcel2.writeInt(m);
            return true;
          case 9: 
            m = getSoundTriggerStatus() ? 1 : 0;
            paramParcel2.writeNoException();
            paramParcel2.writeInt(m);
            return true;
          case 8: 
            // The flag arrives as an int and any nonzero value counts as true, so 2 enables just
            // as 1 does.
            m = setSoundTriggerEnable(paramParcel1.readInt() != 0) ? 1 : 0;
            paramParcel2.writeNoException();
            paramParcel2.writeInt(m);
            return true;
          // Void methods answer with only the exception header; Proxy reads nothing more for codes
          // 6 and 7.
          case 7: 
            commitEnroll();
            paramParcel2.writeNoException();
            return true;
          case 6: 
            deinitEnrollEngine();
            paramParcel2.writeNoException();
            return true;
          case 5: 
            m = startEnroll() ? 1 : 0;
            paramParcel2.writeNoException();
            paramParcel2.writeInt(m);
            return true;
          case 4: 
          {
            // The listener arrives as a raw binder and is wrapped through
            // VolumeChangeListener.Stub.asInterface before the implementation sees it.
            IBinder localIBinder = paramParcel1.readStrongBinder();
            VolumeChangeListener localVolumeChangeListener;
            if (Integer.parseInt("") != 0)
            {
              localVolumeChangeListener = null;
            }
            else
            {
              localVolumeChangeListener = VolumeChangeListener.Stub.asInterface(localIBinder);
              localIEnroll = this;
            }
            localIEnroll.setVolumechangeListener(localVolumeChangeListener);
            paramParcel2.writeNoException();
            return true;
          }
          case 3: 
          {
            // Same handling as case 4, but the binder is wrapped through
            // EnrollProgressListener.Stub.asInterface.
            IBinder localIBinder = paramParcel1.readStrongBinder();
            EnrollProgressListener localEnrollProgressListener;
            if (Integer.parseInt("") != 0)
            {
              localEnrollProgressListener = null;
            }
            else
            {
              localEnrollProgressListener = EnrollProgressListener.Stub.asInterface(localIBinder);
              localIEnroll = this;
            }
            localIEnroll.setProgressListener(localEnrollProgressListener);
            paramParcel2.writeNoException();
            return true;
          }
          case 2: 
            // The count is taken as a raw int with no range check here, so zero or negative values
            // reach setEnrollTimes unchanged.
            m = paramParcel1.readInt();
            if (Integer.parseInt("") != 0) {
              m = 1;
            } else {
              localIEnroll = this;
            }
            localIEnroll.setEnrollTimes(m);
            paramParcel2.writeNoException();
            return true;
          case 1: 
            m = initEnrollEngine() ? 1 : 0;
            paramParcel2.writeNoException();
            paramParcel2.writeInt(m);
            return true;
          }
        }
        // Reached only for INTERFACE_TRANSACTION: the reply carries the descriptor string so a
        // remote caller can learn which interface this binder serves.
        paramParcel2.writeString(str);
        return true;
      }
      catch (IEnroll$IOException localIOException)
      {
        return false;
      }
    }
    
    /**
     * Client side: each method fills a data parcel, makes a blocking transact call on the remote
     * binder, and decodes the reply, while both parcels come from the Parcel pool and are recycled
     * in finally even when transact or readException throws.
     */
    public static class Proxy
      implements IEnroll
    {
      /**
       * Public and mutable, so reassigning it redirects every later call and changes what asBinder
       * returns.
       */
      public IBinder remote;
      
      public Proxy(IBinder paramIBinder)
      {
        this.remote = paramIBinder;
      }
      
      public IBinder asBinder()
      {
        return this.remote;
      }
      
      public void commitEnroll()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringSlicer.substring();
          String str = "";
          if (i * 3 % i != 0) {
            str = StringDecoder.toString("", 89);
          }
          localParcel1.writeInterfaceToken(StringSlicer.substring(-30, str));
          IBinder localIBinder;
          int j;
          if (Integer.parseInt("") != 0)
          {
            localIBinder = null;
            j = 0;
          }
          else
          {
            localIBinder = this.remote;
            j = 7;
          }
          // Flags 0 make this a two-way call, so the thread blocks until the service has filled
          // the reply parcel.
          localIBinder.transact(j, localParcel1, localParcel2, 0);
          // readException rethrows any exception the service recorded in the reply header; it has
          // to come before reading any result, because the header precedes the result in the
          // parcel.
          localParcel2.readException();
          return;
        }
        finally
        {
          // Recycling returns both parcels to the shared pool; neither may be touched after this
          // point.
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      public void deinitEnrollEngine()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str = "";
          if (i * 3 % i != 0) {
            str = StringSlicer.substring(86, str);
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str, 119));
          i = Integer.parseInt("");
          IBinder localIBinder;
          int k;
          if (i != 0)
          {
            localIBinder = null;
            k = 0;
          }
          else
          {
            localIBinder = this.remote;
            k = 6;
          }
          localIBinder.transact(k, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Not part of IEnroll itself; it returns the descriptor string built through StringDecoder
       * for callers that hold a Proxy directly.
       */
      public String getInterfaceDescriptor()
      {
        int i = StringDecoder.seed();
        String str = "";
        if (i * 4 % i != 0) {
          str = StringDecoder.toString("", 112);
        }
        return StringDecoder.toString(str, 1265);
      }
      
      /**
       * The interface declares no checked exception here, so the outer catch passes
       * RemoteException, or any other Throwable, through rethrowUnchecked unchanged.
       */
      public boolean getSoundTriggerStatus()
      {
        try
        {
          String str1 = "";
          Parcel localParcel1 = Parcel.obtain();
          Parcel localParcel2 = Parcel.obtain();
          try
          {
            int i = StringDecoder.seed();
            String str2 = "";
            if (i * 3 % i != 0) {
              str2 = StringSlicer.substring(62, "");
            }
            localParcel1.writeInterfaceToken(StringDecoder.toString(str2, 93));
            i = Integer.parseInt("");
            int j = 9;
            IBinder localIBinder;
            String str3;
            int k;
            if (i != 0)
            {
              localIBinder = null;
              str3 = "";
              k = 0;
            }
            else
            {
              localIBinder = this.remote;
              k = 9;
              j = 13;
              str3 = "";
            }
            if (j != 0) {
              localIBinder.transact(k, localParcel1, localParcel2, 0);
            } else {
              str1 = str3;
            }
            if (Integer.parseInt(str1) == 0) {
              localParcel2.readException();
            }
            boolean bool = false;
            // Any nonzero int decodes as true, mirroring the 1 or 0 that Stub writes for code 9.
            if (localParcel2.readInt() != 0) {
              bool = true;
            }
            return bool;
          }
          finally
          {
            localParcel2.recycle();
            localParcel1.recycle();
          }
        }
        catch (Throwable localThrowable)
        {
          throw rethrowUnchecked(localThrowable);
        }
      }
      
      /**
       * Sends code 1 with no arguments and decodes the reply int as the boolean result, where 0
       * means false.
       */
      public boolean initEnrollEngine()
        throws RemoteException
      {
        String str1 = "";
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str2 = "";
          if (i * 2 % i != 0) {
            str2 = StringSlicer.substring(99, "");
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str2, 109));
          i = Integer.parseInt("");
          IBinder localIBinder;
          String str3;
          int j;
          int k;
          if (i != 0)
          {
            k = 5;
            j = 0;
            localIBinder = null;
            str3 = "";
          }
          else
          {
            localIBinder = this.remote;
            j = 1;
            str3 = "";
            k = 3;
          }
          if (k != 0) {
            localIBinder.transact(j, localParcel1, localParcel2, 0);
          } else {
            str1 = str3;
          }
          if (Integer.parseInt(str1) == 0) {
            localParcel2.readException();
          }
          i = localParcel2.readInt();
          boolean bool = true;
          if (i == 0) {
            bool = false;
          }
          return bool;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Sends code 10 and reads a single int, so a reply of 1 reports true and 0 reports false.
       */
      public boolean isEnrolled()
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str1 = "";
          if (i * 5 % i != 0) {
            str1 = StringSlicer.substring(85, "");
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str1, 6));
          i = Integer.parseInt("");
          IBinder localIBinder;
          if (i != 0)
          {
            localIBinder = null;
            i = 0;
          }
          else
          {
            localIBinder = this.remote;
            i = 10;
          }
          localIBinder.transact(i, localParcel1, localParcel2, 0);
          if (Integer.parseInt("") == 0) {
            localParcel2.readException();
          }
          i = localParcel2.readInt();
          boolean bool = false;
          if (i != 0) {
            bool = true;
          }
          return bool;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * The count follows the interface token as one int, which Stub case 2 reads back with
       * readInt; failures leave through rethrowUnchecked because the method declares no
       * RemoteException.
       */
      public void setEnrollTimes(int paramInt)
      {
        try
        {
          Parcel localParcel1 = Parcel.obtain();
          Parcel localParcel2 = Parcel.obtain();
          try
          {
            int i = StringDecoder.seed();
            String str = "";
            if (i * 3 % i != 0) {
              str = StringSlicer.substring(34, "");
            }
            localParcel1.writeInterfaceToken(StringDecoder.toString(str, 413));
            if (Integer.parseInt("") == 0) {
              localParcel1.writeInt(paramInt);
            }
            this.remote.transact(2, localParcel1, localParcel2, 0);
            localParcel2.readException();
            return;
          }
          finally
          {
            localParcel2.recycle();
            localParcel1.recycle();
          }
        }
        catch (Throwable localThrowable)
        {
          throw rethrowUnchecked(localThrowable);
        }
      }
      
      public void setProgressListener(EnrollProgressListener paramEnrollProgressListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str = "";
          if (i * 3 % i != 0) {
            str = StringSlicer.substring(9, "");
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str, 148));
          if (Integer.parseInt("") == 0) {
            // writeStrongInterface writes the listener's binder, which lets the service call back
            // into this process; a null listener is written as a null binder.
            localParcel1.writeStrongInterface(paramEnrollProgressListener);
          }
          this.remote.transact(3, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Code 8 carries one int argument and returns one int, both encoding booleans as 1 or 0.
       */
      public boolean setSoundTriggerEnable(boolean paramBoolean)
      {
        try
        {
          Parcel localParcel1 = Parcel.obtain();
          Parcel localParcel2 = Parcel.obtain();
          try
          {
            int i = StringSlicer.substring();
            String str = "";
            if (i * 2 % i != 0) {
              str = StringDecoder.toString("", 73);
            }
            localParcel1.writeInterfaceToken(StringSlicer.substring(4, str));
            // The boolean is encoded as 1 or 0 because Stub case 8 reads it back with readInt and
            // compares it against 0.
            localParcel1.writeInt(paramBoolean ? 1 : 0);
            if (Integer.parseInt("") == 0) {
              this.remote.transact(8, localParcel1, localParcel2, 0);
            }
            localParcel2.readException();
            i = localParcel2.readInt();
            boolean bool = false;
            if (i != 0) {
              bool = true;
            }
            return bool;
          }
          finally
          {
            localParcel2.recycle();
            localParcel1.recycle();
          }
        }
        catch (Throwable localThrowable)
        {
          throw rethrowUnchecked(localThrowable);
        }
      }
      
      /**
       * Mirrors setProgressListener but under code 4, which Stub case 4 reads back with
       * readStrongBinder.
       */
      public void setVolumechangeListener(VolumeChangeListener paramVolumeChangeListener)
        throws RemoteException
      {
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str = "";
          if (i * 5 % i != 0) {
            str = StringDecoder.toString(str, 89);
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str, 97));
          if (Integer.parseInt("") == 0) {
            localParcel1.writeStrongInterface(paramVolumeChangeListener);
          }
          this.remote.transact(4, localParcel1, localParcel2, 0);
          localParcel2.readException();
          return;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      /**
       * Sends code 5 and turns the reply int into the result, so 0 gives false and any other value
       * gives true.
       */
      public boolean startEnroll()
        throws RemoteException
      {
        String str1 = "";
        Parcel localParcel1 = Parcel.obtain();
        Parcel localParcel2 = Parcel.obtain();
        try
        {
          int i = StringDecoder.seed();
          String str2 = "";
          if (i * 3 % i != 0) {
            str2 = StringDecoder.toString("", 101);
          }
          localParcel1.writeInterfaceToken(StringDecoder.toString(str2, 1479));
          i = Integer.parseInt("");
          IBinder localIBinder;
          String str3;
          int j;
          int k;
          if (i != 0)
          {
            j = 15;
            k = 1;
            localIBinder = null;
            str3 = "";
          }
          else
          {
            localIBinder = this.remote;
            str3 = "";
            j = 14;
            k = 5;
          }
          if (j != 0) {
            localIBinder.transact(k, localParcel1, localParcel2, 0);
          } else {
            str1 = str3;
          }
          if (Integer.parseInt(str1) == 0) {
            localParcel2.readException();
          }
          i = localParcel2.readInt();
          boolean bool = true;
          if (i == 0) {
            bool = false;
          }
          return bool;
        }
        finally
        {
          localParcel2.recycle();
          localParcel1.recycle();
        }
      }
      
      // Rethrows a checked exception from methods that do not declare it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable paramThrowable)
        throws T
      {
        // The cast to T is erased, so nothing is checked at runtime and the original Throwable is
        // thrown unchanged; the RuntimeException return type only lets callers write throw
        // rethrowUnchecked(...), which never completes normally.
        throw (T)paramThrowable;
      }
    }
  }
}
