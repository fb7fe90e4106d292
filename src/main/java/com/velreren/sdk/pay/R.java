package com.velreren.sdk.pay;

public final class R {
}
