package com.ixvano.android.mascot.interactive.model.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixvano.android.mascot.DcmLog;
import com.ixvano.android.mascot.chara.data.sm.updatedownloadmanager.XorStringDecoder;
import com.ixvano.android.mascot.interactive.model.interpretation.IntendedInterpretationEntity;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameter;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterContactsSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterMemoSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterPackageSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.OrderParameterScheduleSearch;
import com.ixvano.android.mascot.interactive.model.interpretation.SearchKeyword;
import com.ixvano.android.mascot.interactive.ui.timer.timermanager.TimerTextHelper;
import com.ixvano.android.mascot.spf.TerminalInfo;
import com.ixvano.android.mascot.top.ui.menu.SystemApiHelper;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class CommandThread extends Thread {
	Context mContext = null;
	Activity mActivity = null;
	private IntendedInterpretationEntity mTable = null;
	private static volatile List<MemoEntity> sMemoList;
	private static volatile List<ScheduleEntity> sScheduleList;
	private static volatile PhoneBookDatabase.PhoneBookResult sPhoneBookResult;

	public void searchAllShoppingMemo(OrderParameter orderParameter) {
		try {
			try {
				OrderParameterMemoSearch op = (OrderParameterMemoSearch) orderParameter;
				int step;
				IntendedInterpretationEntity entity;
				String guard;
				if (Integer.parseInt("") != 0) {
					guard = "";
					step = 15;
					op = null;
					entity = null;
				} else {
					entity = mTable;
					step = 4;
					guard = "";
				}
				TerminalInfo terminalInfo;
				CommandThread owner;
				if (step != 0) {
					terminalInfo = entity.getTerminalInfo();
					owner = this;
					guard = "";
					step = 0;
				} else {
					step += 7;
					terminalInfo = null;
					owner = null;
				}
				int contextStep;
				CommandThread activityOwner;
				Context context;
				if (Integer.parseInt(guard) != 0) {
					contextStep = step + 13;
					activityOwner = null;
					context = null;
				} else {
					context = mContext;
					contextStep = step + 2;
					activityOwner = this;
					guard = "";
				}
				ScheduleMemoDataManager instance;
				int managerStep;
				if (contextStep != 0) {
					instance = ScheduleMemoDataManager.getInstance(owner, context, activityOwner.mActivity);
					guard = "";
					managerStep = 0;
				} else {
					managerStep = contextStep + 15;
					instance = null;
				}
				if (Integer.parseInt(guard) != 0) {
					managerStep += 14;
				} else {
					saveScheduleMemoDbInstance(instance);
					managerStep += 15;
				}
				List<MemoEntity> shoppingMemoList;
				if (managerStep != 0) {
					shoppingMemoList = instance.getShoppingMemoList();
				} else {
					shoppingMemoList = null;
				}
				saveScheduleMemoDbInstance(null);
				if (instance.isCanceled()) {
					int lastIndexOf;
					throw new CancelException(XorStringDecoder.lastIndexOf(3,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 4 % lastIndexOf != 0
							? TimerTextHelper.insert("", 38) : ""));
				}
				if (shoppingMemoList == null) {
					int lastIndexOf;
					throw new FailureException(XorStringDecoder.lastIndexOf(13,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf != 0
							? XorStringDecoder.lastIndexOf(70, "")
							: ""), 17);
				}
				sMemoList = new ArrayList<>();
				for (MemoEntity memoEntity : shoppingMemoList) {
					if (memoEntity.getShoppingMemoStatus() != 1) {
						continue;
					}
					MemoEntity memoEntity2 = new MemoEntity();
					int copyStep;
					String copyGuard;
					if (Integer.parseInt("") != 0) {
						copyStep = 6;
						copyGuard = "";
						memoEntity2 = null;
					} else {
						memoEntity2.setSid(null);
						copyGuard = "";
						copyStep = 5;
					}
					if (copyStep != 0) {
						memoEntity2.setId(memoEntity.getId());
						copyGuard = "";
						copyStep = 0;
					} else {
						copyStep += 4;
					}
					if (Integer.parseInt(copyGuard) != 0) {
						copyStep += 15;
					} else {
						memoEntity2.setCalendarId(memoEntity.getCalendarId());
						copyStep += 6;
						copyGuard = "";
					}
					if (copyStep != 0) {
						memoEntity2.setDescription(memoEntity.getDescription());
						copyGuard = "";
						copyStep = 0;
					} else {
						copyStep += 8;
					}
					if (Integer.parseInt(copyGuard) != 0) {
						copyStep += 14;
					} else {
						memoEntity2.setInvokeDescription(memoEntity.getInvokeDescription());
						copyStep += 6;
					}
					if (copyStep != 0) {
						memoEntity2.setShoppingMemoStatus(memoEntity.getShoppingMemoStatus());
					}
					sMemoList.add(memoEntity2);
				}
				int size = sMemoList.size();
				if (size == 0) {
					terminalInfo.setSearchResult(1);
				} else if (size == 1) {
					terminalInfo.setSearchResult(2);
				} else {
					terminalInfo.setSearchResult(3);
				}
				sendTerminalInfo(op.getInputKind(), null, null, null);
			} catch (CommandThread.IOException e) {
			}
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void searchMemo(OrderParameter orderParameter) {
		try {
			OrderParameterMemoSearch op = (OrderParameterMemoSearch) orderParameter;
			String listGuard = "";
			int parseInt = Integer.parseInt("");
			String managerGuard = "";
			int step;
			String guard;
			IntendedInterpretationEntity entity;
			if (parseInt != 0) {
				step = 11;
				guard = "";
				op = null;
				entity = null;
			} else {
				entity = mTable;
				guard = "";
				step = 10;
			}
			TerminalInfo terminalInfo;
			int threadStep;
			if (step != 0) {
				terminalInfo = entity.getTerminalInfo();
				op.getText();
				guard = "";
				threadStep = 0;
			} else {
				threadStep = step + 5;
				terminalInfo = null;
			}
			CommandThread contextOwner;
			CommandThread managerOwner;
			if (Integer.parseInt(guard) != 0) {
				threadStep += 5;
				contextOwner = null;
				managerOwner = null;
			} else {
				threadStep += 14;
				contextOwner = this;
				managerOwner = contextOwner;
				guard = "";
			}
			Context context;
			int managerStep;
			Activity activity;
			if (threadStep != 0) {
				context = contextOwner.mContext;
				activity = this.mActivity;
				managerStep = 0;
				guard = "";
			} else {
				context = null;
				managerStep = threadStep + 12;
				activity = null;
			}
			ScheduleMemoDataManager instance;
			if (Integer.parseInt(guard) != 0) {
				managerStep += 7;
				instance = null;
				managerGuard = guard;
			} else {
				instance = ScheduleMemoDataManager.getInstance(managerOwner, context, activity);
				managerStep += 4;
				managerOwner = this;
			}
			List<MemoEntity> memoList;
			if (managerStep != 0) {
				managerOwner.saveScheduleMemoDbInstance(instance);
				memoList = instance.getMemoList(op.getText());
			} else {
				listGuard = managerGuard;
				memoList = null;
			}
			CommandThread listOwner;
			if (Integer.parseInt(listGuard) != 0) {
				listOwner = null;
			} else {
				sMemoList = memoList;
				listOwner = this;
			}
			listOwner.saveScheduleMemoDbInstance(null);
			if (instance.isCanceled()) {
				int lastIndexOf;
				throw new CancelException(XorStringDecoder.lastIndexOf(5,
						(lastIndexOf = XorStringDecoder.lastIndexOf()) * 3 % lastIndexOf != 0
						? XorStringDecoder.lastIndexOf(92, "") : ""));
			}
			if (sMemoList == null) {
				int lastIndexOf;
				throw new FailureException(XorStringDecoder.lastIndexOf(645,
						(lastIndexOf = XorStringDecoder.lastIndexOf()) * 4 % lastIndexOf != 0
						? XorStringDecoder.lastIndexOf(107, "") : ""),
						17);
			}
			int size = sMemoList.size();
			if (size == 0) {
				terminalInfo.setSearchResult(1);
			} else if (size == 1) {
				terminalInfo.setSearchResult(2);
			} else {
				terminalInfo.setSearchResult(3);
			}
			sendTerminalInfo(op.getInputKind(), null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void searchPackage(OrderParameter orderParameter) {
		OrderParameterPackageSearch op = (OrderParameterPackageSearch) orderParameter;
		int parseInt = Integer.parseInt("");
		int checkResult = 1;
		int step;
		String guard;
		// 1 when the package is installed with at least the requested version
		int packageFlg;
		if (parseInt != 0) {
			step = 14;
			guard = "";
			op = null;
			packageFlg = 1;
		} else {
			guard = "";
			packageFlg = 0;
			step = 5;
		}
		PackageManager packageManager;
		if (step != 0) {
			packageManager = mContext.getPackageManager();
			guard = "";
		} else {
			packageManager = null;
		}
		String packageName;
		if (Integer.parseInt(guard) != 0) {
			packageManager = null;
			packageName = null;
		} else {
			packageName = op.getPackageName();
		}
		String versionCode = op.getVersionCode();
		if (packageName == null) {
			int tagKey;
			int tagSeed;
			if (Integer.parseInt("") != 0) {
				tagKey = 5;
				tagSeed = 1;
			} else {
				tagSeed = XorStringDecoder.lastIndexOf();
				tagKey = 24;
			}
			String tag = XorStringDecoder.lastIndexOf(tagKey,
					tagSeed * 4 % tagSeed != 0 ? XorStringDecoder.lastIndexOf(5, "")
					: "");
			int messageKey;
			int messageStep;
			if (Integer.parseInt("") != 0) {
				messageKey = 1;
				messageStep = 4;
			} else {
				messageKey = 118;
				messageStep = 6;
			}
			int lastIndexOf;
			if (messageStep != 0) {
				lastIndexOf = XorStringDecoder.lastIndexOf();
			} else {
				lastIndexOf = 1;
			}
			DcmLog.warning(tag,
					XorStringDecoder.lastIndexOf(messageKey,
					lastIndexOf * 3 % lastIndexOf != 0
					? XorStringDecoder.lastIndexOf(30, "")
					: ""));
		}
		try {
			int sdkInt = Build.VERSION.SDK_INT;
			PackageInfo packageInfo;
			if (sdkInt < 33) {
				packageInfo = packageManager.getPackageInfo(packageName, 1);
			} else {
				packageInfo = packageManager.getPackageInfo(packageName, SystemApiHelper.createPackageInfoFlags());
			}
			if (versionCode != null) {
				int installedVersionCode = sdkInt >= 28 ? (int) packageInfo.getLongVersionCode() : packageInfo.versionCode;
				if (Integer.parseInt(versionCode) > installedVersionCode) {
					checkResult = packageFlg;
				}
			}
			packageFlg = checkResult;
		} catch (PackageManager.NameNotFoundException | NumberFormatException e) {
		}
		TerminalInfo terminalInfo = this.mTable.getTerminalInfo();
		if (packageFlg != 0) {
			terminalInfo.setSearchResult(5);
		} else {
			terminalInfo.setSearchResult(4);
		}
		sendTerminalInfo(op.getInputKind(), null, null, null);
	}

	public void searchPhoneBook(OrderParameter orderParameter) {
		try {
			OrderParameterContactsSearch outp = (OrderParameterContactsSearch) orderParameter;
			String guard = "";
			IntendedInterpretationEntity entity;
			if (Integer.parseInt("") != 0) {
				outp = null;
				entity = null;
			} else {
				entity = this.mTable;
			}
			TerminalInfo terminalInfo = entity.getTerminalInfo();
			Context context = this.mContext;
			int parseInt = Integer.parseInt("");
			int inputKind = 1;
			int keyStep;
			int permissionKey;
			if (parseInt != 0) {
				keyStep = 11;
				permissionKey = 1;
			} else {
				permissionKey = -50;
				keyStep = 13;
			}
			int lastIndexOf;
			int multiplier;
			int divisor;
			if (keyStep != 0) {
				lastIndexOf = XorStringDecoder.lastIndexOf();
				multiplier = 4;
				divisor = lastIndexOf;
			} else {
				lastIndexOf = 1;
				divisor = 1;
				multiplier = 1;
			}
			int remainder = lastIndexOf * multiplier % divisor;
			int sendStep = 14;
			int checkSelfPermission = context.checkSelfPermission(XorStringDecoder.lastIndexOf(permissionKey,
					remainder == 0 ? ""
					: XorStringDecoder.lastIndexOf(14, "")));
			String dbGuard = "";
			int exactPattern = 0;
			if (checkSelfPermission != 0) {
				if (!this.mTable.getDoNotCheckPermissionFlag()) {
					int lastIndexOf1;
					throw new FailureException(XorStringDecoder.lastIndexOf(25,
							(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf1 != 0
							? XorStringDecoder.lastIndexOf(25, "")
							: ""), 14);
				}
				IntendedInterpretationEntity table = this.mTable;
				int permissionStep;
				if (Integer.parseInt("") != 0) {
					permissionStep = 8;
					dbGuard = "";
				} else {
					table.setDoNotCheckPermissionFlag(false);
					terminalInfo.setSearchResult(1);
					permissionStep = 5;
				}
				if (permissionStep != 0) {
					terminalInfo.setPhoneBookSearchLogic(3);
				} else {
					guard = dbGuard;
				}
				CommandThread sender;
				if (Integer.parseInt(guard) != 0) {
					sender = null;
				} else {
					inputKind = outp.getInputKind();
					sender = this;
				}
				sender.sendTerminalInfo(inputKind, null, null, null);
				return;
			}
			if (outp.getPattern() == 1) {
				exactPattern = 1;
			}
			PhoneBookDatabase phoneBookDatabase = new PhoneBookDatabase(this.mContext);
			int dbStep;
			if (Integer.parseInt("") != 0) {
				dbGuard = "";
				phoneBookDatabase = null;
				dbStep = 15;
			} else {
				saveDbInstance(phoneBookDatabase);
				dbStep = 6;
			}
			SearchKeyword keyWord1;
			if (dbStep != 0) {
				keyWord1 = outp.getKeyWord1();
				dbGuard = "";
			} else {
				keyWord1 = null;
			}
			int queryResult;
			if (Integer.parseInt(dbGuard) != 0) {
				queryResult = 1;
			} else {
				queryResult = phoneBookDatabase.query(keyWord1, exactPattern, outp.getAttribute(), sPhoneBookResult);
			}
			saveDbInstance(null);
			if (queryResult != 0 && sPhoneBookResult.getSavedDataList() != null) {
				int size = sPhoneBookResult.getSavedDataList().size();
				if (size == 0) {
					terminalInfo.setSearchResult(1);
				} else if (size == 1) {
					if (queryResult == 1) {
						terminalInfo.setSearchResult(6);
					} else {
						terminalInfo.setSearchResult(2);
					}
				} else if (queryResult == 1) {
					terminalInfo.setSearchResult(7);
				} else {
					terminalInfo.setSearchResult(3);
				}
				switch (sPhoneBookResult.getMatchType()) {
					case PERFECT_MATCH:
						terminalInfo.setPhoneBookSearchLogic(1);
						break;
					case PARTIAL_MATCH:
						terminalInfo.setPhoneBookSearchLogic(2);
						break;
					default:
						terminalInfo.setPhoneBookSearchLogic(3);
						break;
				}
				sendTerminalInfo(outp.getInputKind(), null, null, null);
				return;
			}
			terminalInfo.setSearchResult(1);
			if (Integer.parseInt("") == 0) {
				terminalInfo.setPhoneBookSearchLogic(3);
				sendStep = 15;
			}
			CommandThread sender;
			if (sendStep != 0) {
				inputKind = outp.getInputKind();
				sender = this;
			} else {
				sender = null;
			}
			sender.sendTerminalInfo(inputKind, null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}

	public void searchSchedule(OrderParameter orderParameter) {
		try {
			OrderParameterScheduleSearch outp = (OrderParameterScheduleSearch) orderParameter;
			String listGuard = "";
			int parseInt = Integer.parseInt("");
			int step = 7;
			int entityStep;
			IntendedInterpretationEntity entity;
			if (parseInt != 0) {
				entityStep = 15;
				outp = null;
				entity = null;
			} else {
				entity = mTable;
				entityStep = 7;
			}
			TerminalInfo terminalInfo;
			int pattern;
			if (entityStep != 0) {
				terminalInfo = entity.getTerminalInfo();
				pattern = outp.getPattern();
			} else {
				terminalInfo = null;
				pattern = 1;
			}
			String keyWord;
			int searchType;
			if (pattern != 1) {
				if (pattern != 2) {
					int lastIndexOf;
					throw new FailureException(new StringBuilder()
							.append(XorStringDecoder.lastIndexOf(50,
							(lastIndexOf = XorStringDecoder.lastIndexOf()) * 2 % lastIndexOf == 0
							? ""
							: TimerTextHelper.insert("", 12))).append(pattern)
							.toString());
				}
				keyWord = outp.getKeyWord();
				searchType = 3;
			} else {
				keyWord = null;
				searchType = 1;
			}
			Context context;
			Activity activity;
			if (Integer.parseInt("") != 0) {
				context = null;
				activity = null;
			} else {
				context = mContext;
				activity = mActivity;
			}
			ScheduleMemoDataManager instance = ScheduleMemoDataManager.getInstance(this, context, activity);
			saveScheduleMemoDbInstance(instance);
			int lastIndexOf;
			DateFormat sdf = new SimpleDateFormat(XorStringDecoder.lastIndexOf(91,
					(lastIndexOf = XorStringDecoder.lastIndexOf()) * 2 % lastIndexOf != 0
					? TimerTextHelper.insert("", 32) : ""), Locale.JAPAN);
			String dateGuard;
			String startText;
			if (Integer.parseInt("") != 0) {
				dateGuard = "";
				startText = null;
				sdf = null;
			} else {
				startText = sdf.format(outp.getStartDate().getTime());
				dateGuard = "";
				step = 2;
			}
			int listStep;
			String findStartDate;
			String findEndDate;
			if (step != 0) {
				findEndDate = sdf.format(outp.getEndDate().getTime());
				listStep = 0;
				findStartDate = startText;
			} else {
				listStep = 12 + step;
				findStartDate = null;
				findEndDate = startText;
				listGuard = dateGuard;
			}
			List<ScheduleEntity> scheduleList;
			if (Integer.parseInt(listGuard) != 0) {
				listStep += 8;
				scheduleList = null;
			} else {
				scheduleList = instance.getScheduleList(searchType, findStartDate, findEndDate, keyWord);
				listStep += 5;
			}
			CommandThread owner;
			if (listStep != 0) {
				sScheduleList = scheduleList;
				owner = this;
			} else {
				owner = null;
			}
			owner.saveScheduleMemoDbInstance(null);
			if (instance.isCanceled()) {
				int lastIndexOf1;
				throw new CancelException(XorStringDecoder.lastIndexOf(4,
						(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 5 % lastIndexOf1 == 0
						? ""
						: TimerTextHelper.insert("", 16)));
			}
			if (sScheduleList == null) {
				int lastIndexOf1;
				throw new FailureException(XorStringDecoder.lastIndexOf(-40,
						(lastIndexOf1 = XorStringDecoder.lastIndexOf()) * 3 % lastIndexOf1 == 0
						? ""
						: TimerTextHelper.insert("", 108)), 17);
			}
			int size = sScheduleList.size();
			if (size == 0) {
				terminalInfo.setSearchResult(1);
			} else if (size == 1) {
				terminalInfo.setSearchResult(2);
			} else {
				terminalInfo.setSearchResult(3);
			}
			sendTerminalInfo(outp.getInputKind(), null, null, null);
		} catch (Throwable undeclared$) {
			throw rethrow$(undeclared$);
		}
	}
}
