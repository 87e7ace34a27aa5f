/*
 * Gathers one path per image for a batch upload. A compression success adds the compressed file's
 * path, and a failure adds the original path, so each image gives exactly one entry. When
 * uploadedPaths reaches totalCount, uploadImages starts the upload.
 */
package com.torteren.secondmoveliveproject.activity.mine

import android.util.Log

import java.io.File

import top.zibin.luban.OnCompressListener

class ImageCompressListener(private val activity: EditDataActivity, private val path: String) : OnCompressListener {
    override fun onStart() {
        Log.e("zq", "开始压缩")
    }

    override fun onSuccess(file: File) {
        // The logged size is in whole kilobytes, by integer division, so a 1500-byte file logs as
        // 1KB.
        Log.e(
            "zq",
            "压缩成功" + "，压缩后图片位置:" + file.path + "压缩后图片大小:" + file.length() / 1024 + "KB"
        )

        activity.uploadedPaths.add(file.absolutePath)
        if (activity.uploadedPaths.size == activity.totalCount) {
            //达到总数才上传
            activity.uploadImages()
        }
    }

    override fun onError(e: Throwable) {
        //如果压缩失败 上传原图
        Log.e("zq", "压缩失败,原图上传")
        activity.uploadedPaths.add(path)
        if (activity.uploadedPaths.size == activity.totalCount) {
            //达到总数才上传
            activity.uploadImages()
        }
    }
}
