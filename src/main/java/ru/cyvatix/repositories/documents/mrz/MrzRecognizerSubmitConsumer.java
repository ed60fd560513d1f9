/*
 * First step of a recognition run. It wraps the recognizer's image as a single Base64 JPEG item
 * and submits it under the incoming string as transaction id. The reply body text then goes to
 * checkStatus as the token. The subscription joins the recognizer's composite, and any failure
 * goes to handleError.
 */
package ru.cyvatix.repositories.documents.mrz;

import android.net.Uri;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import ru.cyvatix.api.regula.TransactionItem;
import ru.cyvatix.utils.ImageUtils;

public final class MrzRecognizerSubmitConsumer implements Consumer {
    public final MrzRecognizer recognizer;

    public MrzRecognizerSubmitConsumer(MrzRecognizer mrzRecognizer) {
        this.recognizer = mrzRecognizer;
    }

    @Override
    public final void accept(Object obj) {
        MrzRecognizer mrzRecognizer = this.recognizer;
        String transactionId = (String) obj;
        Uri imageUri = mrzRecognizer.imageUri;
        // Encoding runs synchronously on the calling thread, before any scheduler applies.
        TransactionItem transactionItem = new TransactionItem(ImageUtils.getBase64ImageString(imageUri, mrzRecognizer.context), ".jpg", 6, 0);
        ArrayList<TransactionItem> arrayList = new ArrayList<>();
        arrayList.add(transactionItem);
        // The map that reads ResponseBody.string() runs on the io scheduler, because subscribeOn
        // covers everything upstream of it.
        mrzRecognizer.compositeDisposable.add(mrzRecognizer.service.submitTransaction(transactionId, arrayList, 64, 0).map(ResponseBody::string).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(token -> mrzRecognizer.checkStatus(transactionId, token), error -> mrzRecognizer.handleError(error)));
    }
}
