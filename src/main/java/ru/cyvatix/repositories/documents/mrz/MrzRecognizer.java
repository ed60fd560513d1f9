/*
 * Runs a document-photo recognition as a chain of network calls: submit the image, poll the
 * transaction status until it is final, then fetch the result and convert it into personal info.
 * Every subscription joins compositeDisposable, which the caller must set before starting. Success
 * and failure each post one bus event, clear inProgress and dispose the composite, so the next run
 * needs a fresh composite. All callbacks run on the main thread.
 */
package ru.cyvatix.repositories.documents.mrz;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import ru.cyvatix.BusProvider;
import ru.cyvatix.api.regula.RegulaService;
import ru.cyvatix.api.regula.TransactionStatusResponse;
import ru.cyvatix.ottoevents.MrzRecognitionErrorEvent;
import ru.cyvatix.ottoevents.MrzRecognitionSuccessEvent;

import timber.log.Timber;

public class MrzRecognizer {

	public final RegulaService service;
	public final Context context;

	/**
	 * Once disposed, RxJava's CompositeDisposable disposes anything added later at once, so a
	 * finished run cannot be restarted on it.
	 */
	public CompositeDisposable compositeDisposable;
	/**
	 * The submit step encodes the image at this address to Base64, so it must be set before
	 * recognize.
	 */
	public Uri imageUri;

	/**
	 * Cleared on success and on error; MrzRecognizerInProgressPredicate reads it on every test.
	 */
	public boolean inProgress;

	public MrzRecognizer(RegulaService service, Application context) {
		this.service = service;
		this.context = context;
	}

	/**
	 * Submits the photo at imageUri for recognition with the token the service signed in with;
	 * the result comes as an event on the bus. compositeDisposable must already be set.
	 */
	public final void recognize(String token) {
		// The consumer uses this argument as the transaction id for both the submit call and the
		// status polling.
		new MrzRecognizerSubmitConsumer(this).accept(token);
	}

	/**
	 * Polls by recursion: each reply that is neither 3 nor 4 sends another status request at once,
	 * added to the same composite, so polling ends only on a final status, an error or disposal.
	 */
	public final void checkStatus(String transactionId, String token) {
		compositeDisposable.add(service.getTransactionStatus(transactionId, token)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(response -> {
					// An unsuccessful HTTP reply leaves body() null; the exception thrown here is
					// routed by the subscriber to handleError.
					TransactionStatusResponse statusResponse = response.body();
					int status = statusResponse.status;
					// 4 - failed, 3 - finished, anything else - still processing, so poll again
					if (status == 4) {
						handleError(new Exception("Transaction error"));
					} else if (status == 3) {
						// Only the first entry of the result list is converted; an empty list
						// throws inside map and also ends in handleError.
						compositeDisposable.add(
								service.getTransactionResult(transactionId, token, 3)
										.subscribeOn(Schedulers.io())
										.observeOn(AndroidSchedulers.mainThread())
										.map(personalInfoResponse -> new MRZtoPersonalInfoConverter().convert(personalInfoResponse.body().get(0)))
										.subscribe(personalInfo -> {
											BusProvider.BUS.post(new MrzRecognitionSuccessEvent(personalInfo));
											inProgress = false;
											// Disposing here also cancels the status subscription
											// that started this request.
											compositeDisposable.dispose();
										}, this::handleError)
						);
					} else {
						checkStatus(transactionId, token);
					}
				}, this::handleError)
		);
	}

	/**
	 * Error path shared by every step. It posts an error event with no detail, logs the throwable
	 * and disposes the composite, so any calls still pending stop.
	 */
	public final void handleError(Throwable e) {
		BusProvider.BUS.post(new MrzRecognitionErrorEvent());
		Timber.e(e);
		inProgress = false;
		compositeDisposable.dispose();
	}
}
