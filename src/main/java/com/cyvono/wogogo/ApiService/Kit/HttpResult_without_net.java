/*
 * Declares a generic type whose body is empty.
 */
package com.cyvono.wogogo.ApiService.Kit;

public class HttpResult_without_net<T> {
}
