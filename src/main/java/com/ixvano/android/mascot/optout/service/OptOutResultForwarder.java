/*
 * Joins one OptOutCheckJobService and the JobParameters of a run into a single listener type. That
 * type serves both the opt-out request executor and the location-setting executor. Each result is
 * forwarded through the service's static bridge methods, so the private handlers get the
 * parameters they need to finish or reschedule the job.
 */
package com.ixvano.android.mascot.optout.service;

import android.app.job.JobParameters;

import com.ixvano.android.mascot.location.LocationSettingSendExecutor;
import com.ixvano.android.mascot.optout.communication.OptOutRequestExecutor;

public final class OptOutResultForwarder implements OptOutRequestExecutor.OnOptOutResultListener, LocationSettingSendExecutor.OnLocationSettingSendResultListener {
    public final JobParameters parameters;
    public final OptOutCheckJobService service;

    @Override
    public final void onOptOutResult(OptOutRequestExecutor.OptOutResultCode optOutResultCode) {
        OptOutCheckJobService.onOptOutResult(this.service, this.parameters, optOutResultCode);
    }

    @Override
    public final void onResult(LocationSettingSendExecutor.SendResultCode sendResultCode) {
        OptOutCheckJobService.onLocationSendResult(this.service, this.parameters, sendResultCode);
    }

    public OptOutResultForwarder(OptOutCheckJobService optOutCheckJobService, JobParameters jobParameters) {
        this.service = optOutCheckJobService;
        this.parameters = jobParameters;
    }
}
