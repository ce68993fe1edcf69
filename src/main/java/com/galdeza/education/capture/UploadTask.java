/*
 * Uploads a local file to an HTTP server in numbered blocks. setUploadTarget stores the host and
 * path and resets progress. createTask sends the file name, size and MD5 and keeps the task id and
 * block size from the reply. uploadBlocks sends one block per request with that id and size and
 * updates progress, and updateStatus reports completion for the same task. The calls share taskId
 * and blockSize, so they must run in that order, and each blocks on network I/O.
 */
package com.galdeza.education.capture;

import android.util.Log;

import com.demo.client.Md5Util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 上传一个任务
 * 1. 设置上传的目标信息
 * 2. 创建任务
 * 3. 分块上传视频
 * 4. 告知服务器上传完成
 */
public class UploadTask {

	private String host;
	private String filePath;
	private String taskId;
	private String mBlockSizeText = "";
	/**
	 * This default stays in use when createTask gets no reply, a non-200 code, or a block size of
	 * zero or less.
	 */
	private int blockSize = 1024;
	private int progress = 0;
	/**
	 * Applied only as the connect timeout; reads keep the connection's default.
	 */
	private int timeoutMs = 10000;

	public void setUploadTarget(String host, String filename) {
		this.host = host;
		filePath = filename;
		progress = 0;
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * parse from server response:
	 * {"result":{"task_id":"000016762dd16867e6fb1ddfa233521e","blocksize":"1024"}}
	 */
	public void createTask() throws IOException, JSONException {
		File file = new File(filePath);

		// A missing file or a non-200 reply returns without error and leaves taskId and blockSize
		// unchanged. A reply without result, task_id or blocksize throws JSONException, and a
		// non-numeric blocksize throws NumberFormatException.
		if (file.exists()) {
			String md5 = Md5Util.md5File(file);
			URL url = new URL("http://" + host + "/create_task?filename="
					+ file.getName() + "&file_size=" + file.length()
					+ "&md5=" + md5);
			HttpURLConnection connect = (HttpURLConnection) url
					.openConnection();
			connect.setConnectTimeout(timeoutMs);
			connect.setDoInput(true);
			int code = connect.getResponseCode();
			Log.i("Http_upload","http_code="+code);
			if (code == HttpURLConnection.HTTP_OK) {
				//解析返回的json
				InputStream is = connect.getInputStream();
				InputStreamReader isr = new InputStreamReader(is);
				BufferedReader bufferedReader = new BufferedReader(isr);
				StringBuffer bufferBody = new StringBuffer();
				String line = "";
				while ((line = bufferedReader.readLine()) != null) {
					bufferBody.append(line);
				}
				is.close();
				isr.close();
				bufferedReader.close();
				String mHttpBody = bufferBody.toString();
				Log.i("Http_upload","http_body:"+mHttpBody);
				JSONObject jsonObj = (JSONObject) new JSONTokener(mHttpBody).nextValue();
				jsonObj = jsonObj.getJSONObject("result");
				taskId = jsonObj.getString("task_id");
				mBlockSizeText = jsonObj.getString("blocksize");
				int parsedBlockSize = Integer.parseInt(mBlockSizeText);
				Log.i("Http_upload","mBlockSize="+ mBlockSizeText + ", toint=" + parsedBlockSize);
				if(parsedBlockSize > 0){
					blockSize = parsedBlockSize;
				}
			}
		}
		return;
	}

	public void uploadBlocks() throws IOException {
		File file = new File(filePath);
		int uploaded = 0;
		if (file.exists()) {
			FileInputStream fis = new FileInputStream(file);
			int length = (int) file.length();
			// Ceiling division. Example: 2500 bytes with blockSize 1024 gives 2 full blocks with
			// 452 bytes left over, so 3 blocks, and progress goes 33, 66, 100.
			int blockNum = length / blockSize;
			if (length - blockNum * blockSize > 0) {
				blockNum++;
			}
			// The buffer is never larger than the file. An empty file gives 0 blocks, sends
			// nothing and leaves progress at 0.
			byte[] bytes = new byte[Math.min(blockSize, Math.max(length, 0))];
			// Block numbers sent to the server start at 1.
			for (int i = 1; i <= blockNum; ++i) {
				URL url = new URL("http://" + host + "/file_content?task_id=" + taskId + "&block=" + i + "&blocksize=" + blockSize);
				HttpURLConnection connect = (HttpURLConnection) url.openConnection();
				connect.setConnectTimeout(timeoutMs);
				connect.setDoInput(true);
				connect.setDoOutput(true);
				connect.setRequestProperty("Content-Type", "binary/octet-stream");
				int toRead = fis.read(bytes);
				// The last block holds only the remainder, so the header uses the count actually
				// read rather than blockSize.
				connect.setRequestProperty("Content-Length", String.valueOf(toRead));
				OutputStream os = connect.getOutputStream();
				os.write(bytes, 0, toRead);
				os.close();
				uploaded += toRead;
				// Reading the code completes the exchange. A code outside 2xx stops the upload with
				// an IOException.
				int code = connect.getResponseCode();
				Log.i("Http_upload","sending block " + i + "... httpCode="+code+", total byte=" + uploaded + " Byte");
				if (code / 100 != 2) {
					fis.close();
					throw new IOException("block " + i + " failed, http_code=" + code);
				}
				progress = 100 * i / blockNum;
			}
			fis.close();
		}
		return;
	}

	public void updateStatus() throws IOException {
		URL url = new URL("http://" + host + "/update_status?cmd=0&task_id=" + taskId);
		HttpURLConnection connect = (HttpURLConnection) url.openConnection();
		connect.setConnectTimeout(timeoutMs);
		connect.setDoInput(true);
		int code = connect.getResponseCode();
		// The body of a successful reply is only logged, and any other code throws, unlike
		// createTask.
		if (code == HttpURLConnection.HTTP_OK) {
			//读取通知上传完成后的返回内容
			InputStream is = connect.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader bufferedReader = new BufferedReader(isr);
			StringBuffer bufferBody = new StringBuffer();
			String line = "";
			while ((line = bufferedReader.readLine()) != null) {
				bufferBody.append(line);
			}
			is.close();
			isr.close();
			bufferedReader.close();
			String mHttpBody = bufferBody.toString();
			Log.i("Http_upload","http_body="+mHttpBody);
		}else{
			throw new IOException("update_status failed, http_code=" + code);
		}
	}

}
