/*
 * Runs one order from an OrderInfo on a worker thread: database queries run on this thread, while
 * listener callbacks and the profiling upload are posted to the main looper through mHandler. Each
 * posted step goes through runOnMainThread, which sets the state to running, and the worker then
 * blocks in waitComplete until complete, cancel or fail moves the state on. The state, the cancel
 * and failure flags and the active query or HTTP task are shared with other threads under this
 * object's monitor, so cancel() and fail() can abort whichever piece of work is in progress.
 */
package com.ixvano.android.mascot.externals.schedulememo.manager;

import android.content.Context;
import android.os.Handler;

import com.ixvano.android.mascot.MascotLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.CommandParameter;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderInfo;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameter;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterProfilingCreateData;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterProfilingSend;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.externals.schedulememo.interpretation.OrderParameterSchememoStatus;
import com.ixvano.android.mascot.externals.schedulememo.network.ProfilingTask;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class CommandThread
  extends Thread
{
  private static final boolean DEBUG = false;
  /**
   * These values match the literals passed to setRunningState: runOnMainThread sets 1, complete 2,
   * cancel 3, fail 4, and an interrupted wait resets to 0.
   */
  private static final int STAT_CANCELED = 3;
  private static final int STAT_COMPLETED = 2;
  private static final int STAT_FAILED = 4;
  private static final int STAT_IDLE = 0;
  private static final int STAT_RUNNING = 1;
  CommandThreadListener mCommandThreadListener;
  Context mContext = null;
  /**
   * Holds the query in progress so cancel() or fail() from another thread can abort it; each query
   * method sets it before querying and clears it afterwards.
   */
  private AbstractDatabase mDbInstance = null;
  private Handler mHandler;
  /**
   * Holds the profiling upload while it runs so cancel() can abort it; the task listener clears it
   * on completion or error.
   */
  private ProfilingTask mHttpInstance = null;
  /**
   * Set in runOrder from the command id and appended to the exception messages built in
   * waitComplete.
   */
  private String mLastCommand;
  private OrderInfo mOrderInfo = null;
  private List<Runnable> mHandlerPool = new ArrayList();
  /**
   * Read and written only under the monitor; 1 means a posted main-thread step has not yet
   * finished.
   */
  private Integer mStatus = 0;
  private boolean mCanceled;
  private boolean mFailed;
  
  private CommandThread()
  {
    super(XorStringDecoder.lastIndexOf(6, ""));
    this.mLastCommand = "";
    this.mCanceled = false;
    this.mFailed = false;
  }
  
  public CommandThread(Context paramContext, OrderInfo paramOrderInfo)
  {
    this();
    this.mContext = paramContext;
    this.mOrderInfo = paramOrderInfo;
    // Built on the main looper, so every runnable posted through runOnMainThread, including
    // listener callbacks and ProfilingTask creation, runs on the UI thread.
    this.mHandler = new Handler(this.mContext.getMainLooper());
  }
  
  private List<ProfilingEntity> appendPlaceInfomation(List<ProfilingEntity> paramList)
    throws CancelException
  {
    // A null or empty list returns null without querying; createProfilingData then stores null as
    // the data list.
    if ((paramList == null) || (paramList.size() == 0)) {
      return null;
    }
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext, 2);
    // Registering the selector before the query lets cancel() reach it while this thread is
    // blocked inside queryExtendedProperties.
    saveDbInstance(localDatabaseSelector);
    List<ProfilingEntity> localList = localDatabaseSelector.queryExtendedProperties(paramList);
    saveDbInstance(null);
    // A canceled query still returns, so the selector's flag is checked afterwards and turned into
    // CancelException, which run() reports via notifyCancel.
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(XorStringDecoder.lastIndexOf(45, ""));
    }
    return localList;
  }
  
  private void cancelHttpRequest()
  {
    if (this.mHttpInstance != null) {
      this.mHttpInstance.cancel();
    }
  }
  
  private void cancelInternalQuery()
  {
    if (this.mDbInstance != null) {
      this.mDbInstance.cancel();
    }
  }
  
  private void checkCancel()
    throws CancelException, FailureException
  {
    // Cancellation is checked first, so when both flags are set the order ends as canceled rather
    // than failed.
    if (isCanceled()) {
      throw new CancelException(XorStringDecoder.lastIndexOf(5, ""));
    }
    if (isFailed()) {
      throw new FailureException(XorStringDecoder.lastIndexOf(219, ""));
    }
  }
  
  /**
   * Second step for recurring events: takes the instances found by createRRuleProfilingDateTime
   * and fetches their event data for the same range.
   */
  private List<ProfilingEntity> createRRuleProfilingData(List<ProfilingEntity> paramList, Calendar paramCalendar1, Calendar paramCalendar2)
    throws CancelException
  {
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext, 2);
    saveDbInstance(localDatabaseSelector);
    List<ProfilingEntity> localList = localDatabaseSelector.queryEventsRRule(paramList, paramCalendar1, paramCalendar2);
    saveDbInstance(null);
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(XorStringDecoder.lastIndexOf(1035, ""));
    }
    return localList;
  }
  
  /**
   * First step for recurring events: finds the instances that fall between the order's start and
   * end dates.
   */
  private List<ProfilingEntity> createRRuleProfilingDateTime(OrderParameterProfilingCreateData paramOrderParameterProfilingCreateData)
    throws CancelException
  {
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext, 2);
    saveDbInstance(localDatabaseSelector);
    List<ProfilingEntity> localList = localDatabaseSelector.queryInstancesRRule(paramOrderParameterProfilingCreateData.getStartDate(), paramOrderParameterProfilingCreateData.getEndDate());
    saveDbInstance(null);
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(TimerTextHelper.insert("", 124));
    }
    return localList;
  }
  
  private void getSchememoStatus(OrderParameter paramOrderParameter)
    throws CancelException
  {
    OrderParameterSchememoStatus localStatus = (OrderParameterSchememoStatus)paramOrderParameter;
    // Uses the selector overload without the third argument, unlike the profiling queries.
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext);
    saveDbInstance(localDatabaseSelector);
    boolean bool = localDatabaseSelector.schememoGetStatus();
    saveDbInstance(null);
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(TimerTextHelper.insert("", 111));
    }
    // The result is stored only when the query was not canceled; a canceled query throws before
    // this point.
    localStatus.setResult(bool);
  }
  
  private synchronized boolean isCanceled()
  {
    return this.mCanceled;
  }
  
  private synchronized boolean isFailed()
  {
    return this.mFailed;
  }
  
  private synchronized void notFailed()
  {
    this.mFailed = false;
  }
  
  private void notifyCancel()
  {
    runOnMainThread(new Runnable()
    {
      public void run()
      {
        if (CommandThread.this.mCommandThreadListener != null) {
          CommandThread.this.mCommandThreadListener.onCancel();
        }
        CommandThread.this.complete();
      }
    });
    try
    {
      waitComplete();
      return;
    }
    catch (CommandException localCommandException) {}
  }
  
  private void notifyComplete()
  {
    runOnMainThread(new Runnable()
    {
      public void run()
      {
        if (CommandThread.this.mCommandThreadListener != null) {
          CommandThread.this.mCommandThreadListener.onFinish();
        }
        CommandThread.this.complete();
      }
    });
    try
    {
      waitComplete();
      return;
    }
    catch (CommandException localCommandException) {}
  }
  
  private void notifyFailure()
  {
    notifyError(1);
  }
  
  private synchronized void saveDbInstance(AbstractDatabase paramAbstractDatabase)
  {
    this.mDbInstance = paramAbstractDatabase;
  }
  
  private void sendProfilingData(OrderParameter paramOrderParameter)
  {
    final OrderParameterProfilingSend localOrderParameterProfilingSend = (OrderParameterProfilingSend)paramOrderParameter;
    final String str = localOrderParameterProfilingSend.toJsonString();
    if (str == null) {
      return;
    }
    runOnMainThread(new Runnable()
    {
      public void run()
      {
        ProfilingTask localProfilingTask = new ProfilingTask(CommandThread.this.mContext, str, localOrderParameterProfilingSend, new ProfilingTask.ProfilingTaskListener()
        {
          public void onCompleted()
          {
            CommandThread.this.saveHttpInstance(null);
            CommandThread.this.complete();
          }
          
          public void onError(String paramString)
          {
            StringBuilder localStringBuilder = new StringBuilder();
            localStringBuilder.append(TimerTextHelper.insert("", 4)).append(paramString);
            MascotLog.warning(localStringBuilder.toString());
            if (CommandThread.this.mCommandThreadListener != null) {
              // Upload errors reach the listener as failure code 1 while the worker still ends
              // through complete().
              CommandThread.this.mCommandThreadListener.onFailure(1);
            }
            CommandThread.this.saveHttpInstance(null);
            CommandThread.this.complete();
          }
        });
        // Stored before execute() so a cancel() arriving during the upload can abort it.
        CommandThread.this.saveHttpInstance(localProfilingTask);
        localProfilingTask.execute();
      }
    });
    try
    {
      // Waiting here keeps run() from reporting completion before the upload has finished or
      // failed.
      waitComplete();
      return;
    }
    catch (CommandException localCommandException) {}
  }
  
  public synchronized void cancel()
  {
    this.mCanceled = true;
    cancelInternalQuery();
    cancelHttpRequest();
    if (getRunningState() != 1) {
      return;
    }
    setRunningState(3);
    notifyAll();
  }
  
  public synchronized void complete()
  {
    // Ignored unless running, so a late complete() from a listener cannot overwrite a canceled or
    // failed state.
    if (getRunningState() != 1) {
      return;
    }
    setRunningState(2);
    notifyAll();
  }
  
  public void createProfilingData(OrderParameter paramOrderParameter)
    throws CancelException
  {
    OrderParameterProfilingCreateData localCreateData = (OrderParameterProfilingCreateData)paramOrderParameter;
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext, 2);
    saveDbInstance(localDatabaseSelector);
    // Non-recurring events in the range; the recurring ones are gathered by the two helper queries
    // below and appended.
    List localList = localDatabaseSelector.queryEvents(localCreateData.getStartDate(), localCreateData.getEndDate());
    saveDbInstance(null);
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(XorStringDecoder.lastIndexOf(3, ""));
    }
    List<ProfilingEntity> localRRuleList = createRRuleProfilingDateTime(localCreateData);
    localRRuleList = createRRuleProfilingData(localRRuleList, localCreateData.getStartDate(), localCreateData.getEndDate());
    // If either list is null, a warning is logged and localList is used as is; for example 3
    // events plus 2 recurring entries give 5 entities to enrich with place data.
    if ((localList != null) && (localRRuleList != null)) {
      localList.addAll(localRRuleList);
    } else {
      MascotLog.warning(XorStringDecoder.lastIndexOf(135, ""));
    }
    localCreateData.setDataList(appendPlaceInfomation(localList));
  }
  
  public synchronized void fail()
  {
    this.mFailed = true;
    // Unlike cancel(), this aborts only the database query and leaves a running HTTP upload alone.
    cancelInternalQuery();
    if (getRunningState() != 1) {
      return;
    }
    setRunningState(4);
    notifyAll();
  }
  
  final synchronized void saveHttpInstance(ProfilingTask paramProfilingTask)
  {
    this.mHttpInstance = paramProfilingTask;
  }
  
  public synchronized int getRunningState()
  {
    return this.mStatus.intValue();
  }
  
  public void notifyError(final int paramInt)
  {
    // The posted runnable passes the code to the listener and then calls complete() so the
    // worker's waitComplete returns.
    runOnMainThread(new Runnable()
    {
      public void run()
      {
        if (CommandThread.this.mCommandThreadListener != null) {
          CommandThread.this.mCommandThreadListener.onFailure(paramInt);
        }
        CommandThread.this.complete();
      }
    });
    try
    {
      waitComplete();
      return;
    }
    catch (CommandException localCommandException) {}
  }
  
  public void run()
  {
    CommandParameter localCommandParameter = this.mOrderInfo.getOrderParam();
    if (localCommandParameter == null)
    {
      // A missing parameter is reported as failure code 1 before anything is queried.
      notifyFailure();
      MascotLog.error(TimerTextHelper.insert("", 3));
      MascotLog.exit(TimerTextHelper.insert("", 4));
      return;
    }
    try
    {
      runCommand(localCommandParameter);
    }
    catch (CancelException localCancelException)
    {
      notifyCancel();
      return;
    }
    catch (FailureException localFailureException)
    {
      // Clearing the flag matters because runOnMainThread's wrapper would otherwise call fail()
      // before the error callback, switching the state to failed so the callback's complete() is
      // ignored.
      notFailed();
      if (localFailureException.hasErrorCode()) {
        notifyError(localFailureException.getErrorCode());
      } else {
        notifyFailure();
      }
      return;
    }
    catch (FinishException localFinishException) {}
    notifyComplete();
  }
  
  public void runCommand(CommandParameter paramCommandParameter)
    throws CancelException, FailureException, FinishException
  {
    // Checked before and after dispatch; only property id 0 runs an order, and any other id
    // reaches the second check and ends as a completion.
    checkCancel();
    int i = paramCommandParameter.getPropertyId();
    if (i == 0) {
      runOrder(paramCommandParameter);
    }
    checkCancel();
  }
  
  // Posts the runnable to the main thread; pending cancel/fail requests are applied before it runs.
  public synchronized void runOnMainThread(final Runnable paramRunnable)
  {
    // Setting the state before posting guarantees a later waitComplete sees running even if the
    // main thread has not run the step yet.
    setRunningState(1);
    Object localObject = this.mHandler;
    Runnable localRunnable = new Runnable()
    {
      public void run()
      {
        // Reapplying pending flags first moves the state to canceled or failed, so waitComplete
        // throws even though the step's own complete() then does nothing.
        if (CommandThread.this.isCanceled()) {
          CommandThread.this.cancel();
        }
        if (CommandThread.this.isFailed()) {
          CommandThread.this.fail();
        }
        paramRunnable.run();
      }
    };
    ((Handler)localObject).post(localRunnable);
    this.mHandlerPool.add(paramRunnable);
  }
  
  public void runOrder(CommandParameter paramCommandParameter)
    throws CancelException, FailureException
  {
    OrderParameter localOrderParameter = (OrderParameter)paramCommandParameter;
    int i = localOrderParameter.getCommandId();
    // Recorded before dispatch so a cancel or failure raised while waiting names this command id.
    this.mLastCommand = String.format(XorStringDecoder.lastIndexOf(12, ""), new Object[] { Integer.valueOf(i) });
    switch (i)
    {
    default: 
      // Unknown ids, for example 1, throw a FailureException without an error code, which run()
      // reports via notifyFailure as code 1.
      throw new FailureException(XorStringDecoder.lastIndexOf(4, "") + i);
    case 2: 
      searchSchedule(localOrderParameter);
      break;
    case 5: 
      sendProfilingData(localOrderParameter);
      break;
    case 4: 
      createProfilingData(localOrderParameter);
      break;
    case 3: 
      getSchememoStatus(localOrderParameter);
    }
  }
  
  public void searchSchedule(OrderParameter paramOrderParameter)
    throws CancelException, FailureException
  {
    OrderParameterScheduleSearch localSearch = (OrderParameterScheduleSearch)paramOrderParameter;
    int i = localSearch.getPattern();
    // Pattern 1 queries with type 1 and pattern 3 with type 2; any other pattern, such as 2, fails
    // before any query.
    switch (i)
    {
    default: 
      throw new FailureException(TimerTextHelper.insert("", -87) + i);
    case 1: 
      i = 1;
      break;
    case 3: 
      i = 2;
    }
    DatabaseSelector localDatabaseSelector = DatabaseSelector.getInstance(this, this.mContext);
    saveDbInstance(localDatabaseSelector);
    // A deleteRevised value of exactly 1 becomes true; any other value becomes false.
    List localList = localDatabaseSelector.queryScheduleParcelable(i, localSearch.getStartDate(), localSearch.getEndDate(), null, localSearch.getDeleteRevised() == 1);
    saveDbInstance(null);
    if (localDatabaseSelector.isCanceled()) {
      throw new CancelException(TimerTextHelper.insert("", -88));
    }
    if (localList == null) {
      // A null result is a failure carrying code 1, which run() passes on to notifyError.
      throw new FailureException(TimerTextHelper.insert("", 441), 1);
    }
    localSearch.setDataList(localList);
  }
  
  public void setCommandThreadListener(CommandThreadListener paramCommandThreadListener)
  {
    // Read on the main thread when callbacks run; with no listener set, each callback goes
    // straight to complete().
    this.mCommandThreadListener = paramCommandThreadListener;
  }
  
  public synchronized void setRunningState(int paramInt)
  {
    this.mStatus = Integer.valueOf(paramInt);
  }
  
  public synchronized int waitComplete()
    throws CancelException, FailureException
  {
    while (getRunningState() == 1) {
      try
      {
        // wait() releases the monitor, letting complete(), cancel() or fail() enter and call
        // notifyAll.
        wait();
      }
      catch (InterruptedException localInterruptedException)
      {
        // An interrupt resets the state to idle, which ends the loop, and the method returns 0
        // without throwing.
        setRunningState(0);
      }
    }
    // State 3 becomes CancelException and state 4 FailureException; otherwise 2 after complete()
    // or 0 after an interrupt is returned.
    if (getRunningState() == 3) {
      throw new CancelException(TimerTextHelper.insert("", 329) + this.mLastCommand);
    }
    if (getRunningState() == 4) {
      throw new FailureException(TimerTextHelper.insert("", 55) + this.mLastCommand);
    }
    return getRunningState();
  }
}
