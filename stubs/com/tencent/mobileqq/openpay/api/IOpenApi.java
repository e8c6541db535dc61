package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

/** Stand-in for QQ wallet's open pay API (not served). */
public interface IOpenApi {

    boolean execApi(PayApi api);
}
