package com.cyrimex.fileaccesstone;

import android.app.Activity;

public class FilePermissonUtil {

    public FilePermissonUtil(Activity activity) {
    }
}
