package com.github.shadowsocks.database

import java.io.Serializable

/** The connection settings the VPN core starts the tunnel with. */
class Profile : Serializable {
    var id = 0L
    var host = ""
    var remotePort = 0
    var password = ""
    var method = ""
}
