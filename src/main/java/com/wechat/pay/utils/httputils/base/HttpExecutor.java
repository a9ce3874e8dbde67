/*
 * Runs one request synchronously and turns the outcome into either the body text or an
 * HttpException.
 */
package com.wechat.pay.utils.httputils.base;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 同步执行http请求
 */
public class HttpExecutor {

    /**
     * Returns the body as UTF-8 text; a status other than 200 or an I/O error throws HttpException.
     */
    protected String syncExecute(CloseableHttpClient client, HttpUriRequest request) {
        // Try-with-resources closes the response, which releases its connection, both on success
        // and on a throw.
        try (CloseableHttpResponse response = client.execute(request)) {
            int status = response.getStatusLine().getStatusCode();
            // Only 200 counts; a 201 or a 302, for example, also throws, with the status and the
            // URI in the message.
            if (status != HttpStatus.SC_OK) {
                throw new HttpException("Http status " + status + " : " + request.getURI());
            }
            // UTF-8 is only the fallback; a charset named in the response's Content-Type takes
            // precedence.
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Only the text of the IOException is kept in the HttpException.
            throw new HttpException(e.toString());
        }
    }
}
