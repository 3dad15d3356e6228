/*
 * Mutable holder of request settings: a URL, three string fields, a header list, an enabled flag,
 * a buffer size and a retry count. equals, hashCode and toString are written by hand. The
 * accessors do not follow the field names: getName and setName use category, getCategory and
 * setCategory use token, and getToken and setToken use name.
 */
package app.media;

import app.strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class RequestOptions {
	public String url;

	public String category;

	public String token;

	/**
	 * Default is 1024 × 1024 = 1,048,576.
	 */
	public int bufferSize = 1024 * 1024;
	/**
	 * Starts as an empty ArrayList, so addAllHeaders works before any setHeaders call. setHeaders
	 * stores the given list itself, and after setHeaders(null) addAllHeaders throws
	 * NullPointerException.
	 */
	public List headers = new ArrayList();
	
	/**
	 * True by default, and retryCount starts at 0.
	 */
	public boolean enabled = true;

	public int retryCount;

public String getUrl() {
		return this.url;
	}

	public String getName() {
		return this.category;
	}

	public String getCategory() {
		return this.token;
	}

	public void setEnabled(boolean enabled2) {
		this.enabled = enabled2;
	}

	public void setHeaders(List headers2) {
		this.headers = headers2;
	}

/**
 * Compares the same eight fields as hashCode, and canEqual keeps the check symmetric with
 * subclasses. A new field must be added to both methods.
 */
@Override
public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RequestOptions)) return false;
		RequestOptions other = (RequestOptions)o;
		if (!other.canEqual(this)) return false;
		String this$category = getName();
		String other$category = other.getName();
		if ((this$category == null) ? (other$category != null) : !this$category.equals(other$category)) return false;
		String this$url = getUrl();
		String other$url = other.getUrl();
		if ((this$url == null) ? (other$url != null) : !this$url.equals(other$url)) return false;
		String this$token = getCategory();
		String other$token = other.getCategory();
		if ((this$token == null) ? (other$token != null) : !this$token.equals(other$token)) return false;
		List this$headers = getHeaders();
		List other$headers = other.getHeaders();
		if ((this$headers == null) ? (other$headers != null) : !this$headers.equals(other$headers)) return false;
		if (isEnabled() != other.isEnabled()) return false;
		if (getBufferSize() != other.getBufferSize()) return false;
		if (getRetryCount() != other.getRetryCount()) return false;
		String this$name = getToken();
		String other$name = other.getToken();
		return !((this$name == null) ? (other$name != null) : !this$name.equals(other$name));
	}

	public void setRetryCount(int retryCount2) {
		this.retryCount = retryCount2;
	}

	public int getRetryCount() {
		return this.retryCount;
	}

	public void setBufferSize(int bufferSize2) {
		this.bufferSize = bufferSize2;
	}

	public void setUrl(String url2) {
		this.url = url2;
	}

	public void addAllHeaders(List list) {
		this.headers.addAll(list);
	}

@Override
public int hashCode() {
		// Chains each value with a multiplier of 31, starting from 1. Null values add 0 and the
		// flag adds 1231 or 1237, as Boolean.hashCode does. Because retryCount is followed by one
		// more multiply by 31, raising it by 1 raises the hash by 31 when nothing else changes.
		int result = 1;
		String $category = getName();
		int result1 = result * 31 + (($category == null) ? 0 : $category.hashCode());
		String $url = getUrl();
		result1 = result1 * 31 + (($url == null) ? 0 : $url.hashCode());
		String $token = getCategory();
		result1 = result1 * 31 + (($token == null) ? 0 : $token.hashCode());
		List $headers = getHeaders();
		result1 = result1 * 31 + (($headers == null) ? 0 : $headers.hashCode());
		result1 = result1 * 31 + (isEnabled() ? 1231 : 1237);
		result1 = result1 * 31 + getBufferSize();
		result1 = result1 * 31 + getRetryCount();
		String $name = getToken();
		return result1 * 31 + (($name == null) ? 0 : $name.hashCode());
	}

	/**
	 * Returns true for any RequestOptions, including subclasses, which a subclass can override to
	 * narrow equality.
	 */
	public boolean canEqual(Object other) {
		return other instanceof RequestOptions;
	}

public void setName(String name) {
		this.category = name;
	}

	public void setCategory(String category2) {
		this.token = category2;
	}

public String getToken() {
		return this.name;
	}

	public List getHeaders() {
		return this.headers;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setToken(String name2) {
		this.name = name2;
	}

	public int getBufferSize() {
		return this.bufferSize;
	}

	/**
	 * Read and written only through getToken and setToken.
	 */
	public String name;	
	@Override
	public String toString() {
		// Joins decoded labels with the values read through the same accessors that equals uses.
		return StringDecoder.decode(-1605307899711096L) + getName() + StringDecoder.decode(-1605410978926200L) + getUrl() + StringDecoder.decode(-1605453928599160L) + getCategory() + StringDecoder.decode(-1605483993370232L) + getHeaders() + StringDecoder.decode(-1605531238010488L) + isEnabled() + StringDecoder.decode(-1605621432323704L) + getBufferSize() + StringDecoder.decode(-1605685856833144L) + getToken() + StringDecoder.decode(-1605720216571512L);
	}
}
