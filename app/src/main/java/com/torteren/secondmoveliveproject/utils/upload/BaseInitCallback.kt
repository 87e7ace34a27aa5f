package com.torteren.secondmoveliveproject.utils.upload

import com.upload.storage.client.core.Uploader

/** Told whether the upload storage client is ready; subclasses act on either outcome. */
open class BaseInitCallback : Uploader.InitCallback {
    override fun initSucess() {}

    override fun initFail() {}
}
