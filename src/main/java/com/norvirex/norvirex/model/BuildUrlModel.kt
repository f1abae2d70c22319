/*
 * Holds a server URL and port plus a separate MQTT URL and port, all as mutable strings.
 */
package com.norvirex.norvirex.model

class BuildUrlModel( var buildUrl : String,  var port : String,  var mqttURl : String,  var mqttPort : String)
