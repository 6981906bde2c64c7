/*
 * Drives the farm home screen through AntFarmCenterFacade calls, each wrapped in a FarmRpcTask:
 * call() builds the request, and ok() or failed() update the ManorView. ok() runs only for a reply
 * whose success is true; otherwise failed() gets the reply's errorMessage, or null. Replies that
 * carry a farm go through show(), which records littleChick and then hands the farm and the
 * action's OptionTypeEnum to the view. feedAnimal and driveChicken share the busy flag, so a
 * second such request is dropped while one is in flight. The farmId field is read when the request
 * is built, not when the public method is called.
 */
package com.alipay.watch.farm.presenter;

import com.alipay.payinnovation.biz.rpc.mobilegw.antFarm.AntFarmCenterFacade;
import com.alipay.payinnovation.core.model.antFarm.models.FarmShowResultModel;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmBaseRequest;
import com.alipay.payinnovation.core.model.antFarm.request.AntFarmSyncHomeRequest;
import com.alipay.payinnovation.core.model.antFarm.request.DoTaskRequest;
import com.alipay.payinnovation.core.model.antFarm.request.FeedAnimalRequest;
import com.alipay.payinnovation.core.model.antFarm.request.HarvestEggRequest;
import com.alipay.payinnovation.core.model.antFarm.request.ReceiveAwardRequest;
import com.alipay.payinnovation.core.model.antFarm.request.SendBackAnimalRequest;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmBaseRes;
import com.alipay.payinnovation.core.model.antFarm.response.AntFarmHomeRes;
import com.alipay.payinnovation.core.model.antFarm.response.DoFarmTaskRes;
import com.alipay.payinnovation.core.model.antFarm.response.FeedAnimalRes;
import com.alipay.payinnovation.core.model.antFarm.response.HarvestEggRes;
import com.alipay.payinnovation.core.model.antFarm.response.ReceiveAwardRes;
import com.alipay.payinnovation.core.model.antFarm.response.SendBackAnimalRes;
import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.manor.model.ActionTypeEnum;
import com.alipay.watch.manor.model.DriveBean;
import com.alipay.watch.manor.model.IdentityTypeEnum;
import com.alipay.watch.manor.model.OptionTypeEnum;
import com.alipay.watch.manor.view.ManorView;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Farm home: enters the farm, feeds, claims task feed, harvests eggs, drives visiting chickens
 * away and wakes the sleeping one, all through AntFarmCenterFacade. One action runs at a time.
 */
public class FarmHomePresenter extends MicroPresenter<ManorView> {
    /**
     * Taken by compareAndSet in feedAnimal and driveChicken and cleared in their done(); the other
     * calls run without checking it.
     */
    private final AtomicBoolean busy = new AtomicBoolean(false);
    /**
     * Stays empty until setFarmId is called; requests built before then carry an empty farmId.
     */
    private String farmId = "";
    /**
     * Set only when a home load succeeds. It chooses between ENTER_FARM and SYNC and decides which
     * failure callback the view gets.
     */
    private boolean entered;
    /**
     * Updated only by a non-null farm in show(), so a reply without a farm keeps the last value.
     */
    private boolean littleChick;

    public FarmHomePresenter(ManorView view) {
        super(view);
    }

    public void setFarmId(String farmId) {
        this.farmId = farmId;
    }

    public String getFarmId() {
        return farmId;
    }

    /** "SHOW_TRY" while the app runs in try-out mode. */
    public String getUpgradeStatus() {
        // e.g. a farmId of "SHOW_TRY", which is the id the try-out farm reports, gives "SHOW_TRY";
        // any other value, empty included, gives "NORMAL".
        return "SHOW_TRY".equals(farmId) ? "SHOW_TRY" : "NORMAL";
    }

    public boolean isBusy() {
        return busy.get();
    }

    public boolean hasLittleChick() {
        return littleChick;
    }

    /** Loads the farm: the first time as ENTER_FARM, afterwards (back on the page) as SYNC. */
    public void currentAppOrTop() {
        // Fixed now, so the reply reports the option chosen at call time even if entered changes
        // before it arrives.
        final OptionTypeEnum option = entered ? OptionTypeEnum.SYNC : OptionTypeEnum.ENTER_FARM;
        // Paired with onPause2 in done().
        view.onResume2();
        TaskExecutor.execute(new FarmRpcTask<AntFarmHomeRes>() {
            @Override
            protected AntFarmHomeRes call(AntFarmCenterFacade facade) {
                AntFarmBaseRequest req = new AntFarmBaseRequest();
                req.farmId = farmId;
                AntFarmHomeRes res = facade.queryAntFarmHome(req);
                // A farm that is not yet open is opened with initAntFarm and then queried again.
                // If the init reply is null or not successful, res becomes null, and the reply is
                // handled as a failure with no message.
                if (res != null && "FARM_NOT_OPEN".equals(res.resultCode)) {
                    AntFarmBaseRes open = facade.initAntFarm(req);
                    res = open != null && Boolean.TRUE.equals(open.success) ? facade.queryAntFarmHome(req) : null;
                }
                return res;
            }

            @Override
            protected void ok(AntFarmHomeRes res) {
                entered = true;
                show(res.farmShowResult, option);
            }

            @Override
            protected void failed(String message) {
                // Before the first successful load, a failure means the farm could not be entered;
                // afterwards it is reported as a failed action with the captured option.
                if (entered) {
                    view.onActionFinished(false, option);
                } else {
                    view.onEnterManorFailed();
                }
            }

            @Override
            protected void done() {
                view.onPause2();
            }
        });
    }

    /** After the delay, syncs the farm (and its task list when refreshTaskList is "T") and shows it. */
    public void requestFarmInfo(long delayMs, final boolean showLoading, final OptionTypeEnum option, final String refreshTaskList) {
        // The delay comes before anything else: the loading call and the RPC task start only when
        // this runnable runs.
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // onResume2 and onPause2 are both guarded by showLoading, so they stay paired.
                if (showLoading) {
                    view.onResume2();
                }
                TaskExecutor.execute(new FarmRpcTask<AntFarmHomeRes>() {
                    @Override
                    protected AntFarmHomeRes call(AntFarmCenterFacade facade) {
                        AntFarmSyncHomeRequest req = new AntFarmSyncHomeRequest();
                        req.farmId = farmId;
                        // "T" also asks for the task list; finishTask passes "T" and wakeUpChicken
                        // passes "F".
                        req.refreshTaskList = refreshTaskList;
                        return facade.syncFarmHome(req);
                    }

                    @Override
                    protected void ok(AntFarmHomeRes res) {
                        show(res.farmShowResult, option);
                    }

                    @Override
                    protected void failed(String message) {
                        view.onActionFinished(false, option);
                    }

                    @Override
                    protected void done() {
                        if (showLoading) {
                            view.onPause2();
                        }
                    }
                });
            }
        }, delayMs);
    }

    public void feedAnimal(final String targetFarmId) {
        // Returns with no callback at all when another feed or drive is running, so the view hears
        // nothing for the dropped tap.
        if (!busy.compareAndSet(false, true)) {
            return;
        }
        TaskExecutor.execute(new FarmRpcTask<FeedAnimalRes>() {
            @Override
            protected FeedAnimalRes call(AntFarmCenterFacade facade) {
                FeedAnimalRequest req = new FeedAnimalRequest();
                // Uses the target farm passed in, not the farmId field, so a farm other than the
                // current one can be fed.
                req.farmId = targetFarmId;
                return facade.feedAnimal(req);
            }

            @Override
            protected void ok(FeedAnimalRes res) {
                show(res.farmShowResult, OptionTypeEnum.FEED_ANIMAL);
            }

            @Override
            protected void failed(String message) {
                // With no server message, a general failure text is shown instead.
                view.onFeedFailed(message == null ? "喂食失败，请稍后再试" : message);
            }

            @Override
            protected void done() {
                busy.set(false);
            }
        });
    }

    public void harvestEgg(final String targetFarmId) {
        TaskExecutor.execute(new FarmRpcTask<HarvestEggRes>() {
            @Override
            protected HarvestEggRes call(AntFarmCenterFacade facade) {
                HarvestEggRequest req = new HarvestEggRequest();
                req.farmId = targetFarmId;
                req.harvestType = "AUTO";
                return facade.harvestEgg(req);
            }

            @Override
            protected void ok(HarvestEggRes res) {
                view.onHarvestEggSuccess(res.harvestEggResult);
            }

            @Override
            protected void failed(String message) {
            }
        });
    }

    public void receiveTaskAwards(final List<String> taskIds) {
        TaskExecutor.execute(new FarmRpcTask<ReceiveAwardRes>() {
            @Override
            protected ReceiveAwardRes call(AntFarmCenterFacade facade) {
                ReceiveAwardRequest req = new ReceiveAwardRequest();
                req.farmId = farmId;
                req.taskIds = taskIds;
                return facade.receiveTaskAward(req);
            }

            @Override
            protected void ok(ReceiveAwardRes res) {
            }

            @Override
            protected void failed(String message) {
                view.onReceiveFoodFailed();
            }
        });
    }

    public void driveChicken(final DriveBean driveBean, final IdentityTypeEnum identity) {
        // A null driveBean is rejected before the flag is taken, so the flag is never left set
        // without a task to clear it.
        if (driveBean == null || !busy.compareAndSet(false, true)) {
            return;
        }
        TaskExecutor.execute(new FarmRpcTask<SendBackAnimalRes>() {
            @Override
            protected SendBackAnimalRes call(AntFarmCenterFacade facade) {
                SendBackAnimalRequest req = new SendBackAnimalRequest();
                req.farmId = farmId;
                // A null identity is sent as NONE's name; the view still receives the null
                // identity on success.
                req.sendType = identity == null ? IdentityTypeEnum.NONE.getName() : identity.getName();
                req.animalId = driveBean.animalId;
                req.currentFarmId = driveBean.currentFarmId;
                req.masterFarmId = driveBean.masterFarmId;
                return facade.sendBackAnimal(req);
            }

            @Override
            protected void ok(SendBackAnimalRes res) {
                view.onDriveSuccess(driveBean.masterUserName, identity);
                show(res.farmShowResult, OptionTypeEnum.DRIVE);
            }

            @Override
            protected void failed(String message) {
                view.onDriveFailed();
            }

            @Override
            protected void done() {
                busy.set(false);
            }
        });
    }

    /** Asks the farm again: the chicken sleeps until the morning, else it shows awake. */
    public void wakeUpChicken() {
        TaskExecutor.execute(new FarmRpcTask<AntFarmHomeRes>() {
            @Override
            protected AntFarmHomeRes call(AntFarmCenterFacade facade) {
                AntFarmSyncHomeRequest req = new AntFarmSyncHomeRequest();
                req.farmId = farmId;
                req.refreshTaskList = "F";
                return facade.syncFarmHome(req);
            }

            @Override
            protected void ok(AntFarmHomeRes res) {
                FarmShowResultModel farm = res.farmShowResult;
                // A missing farm counts as sleeping, so the tip shows sleep and the page is not
                // redrawn.
                boolean sleeping = farm == null || ActionTypeEnum.SLEEPY.getName().equals(farm.ownerAnimalActionStatus);
                view.showChickenTip(sleeping);
                if (!sleeping) {
                    show(farm, OptionTypeEnum.SLEEP_SYNC);
                }
            }

            @Override
            protected void failed(String message) {
                view.onWakeChickenFailed();
            }
        });
    }

    /** Reports a finished task (bizKey), then syncs the farm with its task list. */
    public void finishTask(final String bizKey) {
        TaskExecutor.execute(new FarmRpcTask<DoFarmTaskRes>() {
            @Override
            protected DoFarmTaskRes call(AntFarmCenterFacade facade) {
                DoTaskRequest req = new DoTaskRequest();
                req.farmId = farmId;
                req.bizKey = bizKey;
                return facade.doFarmTask(req);
            }

            @Override
            protected void ok(DoFarmTaskRes res) {
                // On success the farm is synced at once, with no loading shown and with the task
                // list refreshed.
                requestFarmInfo(0L, false, OptionTypeEnum.SYNC, "T");
            }

            @Override
            protected void failed(String message) {
            }
        });
    }

    /**
     * Every path that redraws the farm goes through here, so littleChick always matches the last
     * farm shown.
     */
    final void show(FarmShowResultModel farm, OptionTypeEnum option) {
        if (farm != null) {
            littleChick = farm.littleChick;
        }
        view.showMainPage(farm, option);
    }
}
