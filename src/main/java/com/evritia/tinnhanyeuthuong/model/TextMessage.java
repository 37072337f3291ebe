/*
 * Wraps one message string and returns it unchanged from toString.
 */
package com.evritia.tinnhanyeuthuong.model;

public class TextMessage {
	public String text;
	public TextMessage(String text){
		this.text = text;
	}
	@Override
	public String toString(){
		return this.text;
	}
}
