/*
 * Builds PayApi clients against two hosts: getPayApi for sendSms and verifyCode, getUnifyPayApi
 * for unifyPay.
 */
package com.galdeza.education.cmcc;

import com.galdeza.education.api.ApiClient;

public class PayApiFactory {

    public static PayApi getPayApi(){
        return ApiClient.createService("http://sms-pay.example:8090/rdo", PayApi.class);
    }
    public static PayApi getUnifyPayApi(){
        return ApiClient.createService("http://unify-pay.example", PayApi.class);
    }

}
