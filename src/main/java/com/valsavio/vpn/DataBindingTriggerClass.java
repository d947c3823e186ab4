/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.valsavio.vpn;

public class DataBindingTriggerClass {
}
