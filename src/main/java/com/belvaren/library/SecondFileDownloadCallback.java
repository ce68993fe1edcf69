package com.belvaren.library;

import java.io.File;

/**
 * Both the download result and the failure are ignored.
 */
final class SecondFileDownloadCallback extends com.b.a.e.a.d_2<File> {
	@Override
	public void a(com.b.a.e.f<File> responseInfo) {
	}

	@Override
	public void a(com.b.a.d.c_2 error, String msg) {
	}
}
