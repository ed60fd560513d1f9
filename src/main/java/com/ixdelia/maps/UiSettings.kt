/*
 * Wraps one of four kinds of object in a single untyped field, and each operation casts that field
 * back to the type it needs. The five set...Enabled methods cast it to the Maps UiSettings, take
 * that object's zzcj as an IUiSettingsDelegate, pass the flag on, and rethrow a RemoteException as
 * RuntimeRemoteException. The one-argument zza hands a zzvd-held value to zzc on its argument. The
 * two-argument zza reads many integer fields of a zzep-held value, mixes them with AND, OR, XOR
 * and NOT, and writes results back into the same object. A method whose cast does not match the
 * value given to the constructor throws ClassCastException.
 */
package com.ixdelia.maps

import android.os.RemoteException
import com.google.android.gms.internal.ads.zzbyq
import com.google.android.gms.internal.ads.zzbys
import com.google.android.gms.internal.ads.zzdqu
import com.google.android.gms.internal.ads.zzec
import com.google.android.gms.internal.ads.zzep
import com.google.android.gms.internal.ads.zzvd
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.RuntimeRemoteException

/**
 * Which constructor built an instance decides which methods can run on it, since every method
 * starts with a cast of original to one fixed type.
 */
class UiSettings : zzbys, zzec {
    @JvmField
    val original: Any
    /**
     * None of the methods here cast original to zzdqu itself, so with this constructor a method
     * works only if the value is also of the type that method casts to.
     */
    constructor(original: zzdqu) {
        this.original = original
    }
    /**
     * Only the two-argument zza casts original to zzep, so that is the method this constructor
     * serves.
     */
    constructor(original: zzep) {
        this.original = original
    }
    /**
     * The one-argument zza is the method that casts original to zzvd.
     */
    constructor(original: zzvd) {
        this.original = original
    }
    /**
     * The five set...Enabled methods cast original to the Maps UiSettings, which this constructor
     * supplies.
     */
    constructor(original: com.google.android.gms.maps.UiSettings) {
        this.original = original
    }

    /**
     * Forwards the flag unchanged to the delegate held in the wrapped UiSettings's zzcj field. The
     * caller sees no checked exception, because a RemoteException from the delegate comes back out
     * as an unchecked RuntimeRemoteException.
     */
    fun setCompassEnabled(enabled: Boolean) {
        // Throws ClassCastException when the wrapper was built from zzdqu, zzep or zzvd rather
        // than from a Maps UiSettings.
        val helper = original as com.google.android.gms.maps.UiSettings
        try {
            (helper.zzcj as IUiSettingsDelegate).setCompassEnabled(enabled)
        } catch (e: RemoteException) {
            // RuntimeRemoteException keeps the RemoteException as its cause, so callers can still
            // reach the remote failure through the unchecked exception.
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Takes the same cast, delegate and rethrow path as setCompassEnabled, aimed at the indoor
     * level picker setting.
     */
    fun setIndoorLevelPickerEnabled(enabled: Boolean) {
        val helper = original as com.google.android.gms.maps.UiSettings
        try {
            (helper.zzcj as IUiSettingsDelegate).setIndoorLevelPickerEnabled(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Takes the same path as the other setters, aimed at the map toolbar setting. Calling it twice
     * with the same flag just sends the same value to the delegate twice.
     */
    fun setMapToolbarEnabled(enabled: Boolean) {
        val helper = original as com.google.android.gms.maps.UiSettings
        try {
            (helper.zzcj as IUiSettingsDelegate).setMapToolbarEnabled(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Takes the same cast-and-forward path, aimed at the my-location button setting of the
     * delegate.
     */
    fun setMyLocationButtonEnabled(enabled: Boolean) {
        val helper = original as com.google.android.gms.maps.UiSettings
        try {
            (helper.zzcj as IUiSettingsDelegate).setMyLocationButtonEnabled(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Takes the same cast-and-forward path, aimed at the zoom controls setting. Each call throws
     * if the wrapper does not hold a Maps UiSettings.
     */
    fun setZoomControlsEnabled(enabled: Boolean) {
        val helper = original as com.google.android.gms.maps.UiSettings
        try {
            (helper.zzcj as IUiSettingsDelegate).setZoomControlsEnabled(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Reverses the call direction: the argument, cast to zzbyq, gets its zzc called with the
     * wrapped zzvd.
     */
    override fun zza(obj: Any?) {
        // Both casts must succeed. A null obj fails the cast to the non-null type zzbyq and throws
        // before zzc is reached.
        val helper = original as zzvd
        (obj as zzbyq).zzc(helper)
    }

    // Bit-mixing state update; field values are snapshotted into locals before they are overwritten.
    override fun zza(obj: ByteArray, z: ByteArray) {
        // Every read and write below goes to this single zzep object. If the wrapper holds any
        // other type, the cast throws before any field changes.
        val helper = original as zzep
        val sA = helper.zzA
        val sao = helper.zzao
        val sbJ = helper.zzbJ
        val sQ = helper.zzQ
        val sbu = helper.zzbu
        // t0 is the bitwise complement of the old zzbu. It stays in use down to t184 and t207,
        // long after zzbu itself is overwritten.
        val t0 = sbu.inv()
        val se = helper.zze
        val t1 = se.inv()
        // t2 keeps the bits set in zzA and clear in zze. For example, zzA = 0b1100 and zze =
        // 0b1010 give t1 = ...0101, so t2 = 0b0100.
        val t2 = sA and t1
        val sY = helper.zzY
        // t3 is built only from pre-update fields. It is held until t59 replaces zzv, so later
        // writes to zzbO and zzY cannot leak into it.
        val t3 = sY xor t2 xor helper.zzbO xor ((((sA and sao) xor sbJ) or sQ) and t0)
        val t4 = (helper.zzcz.inv() and sA) xor helper.zzcC xor helper.zzbI xor helper.zzcs
        val t5 = sao xor t2 xor helper.zzaW xor helper.zzbS
        val t6 = (sY.inv() and sA) xor helper.zzS xor helper.zzam
        val t7 = (sbJ and sA) xor helper.zzcy
        val scm = helper.zzcm
        val t8 = helper.zzat xor (sQ and t7)
        val t9 = t7 xor scm xor (((sQ and (helper.zzcE xor sA).inv()) xor helper.zzbx) or sbu)
        // t10 must be taken here, before zzbs, zzby, zzaX, zzaE and zzf are rewritten further
        // down. It feeds most of the values that follow, so moving it later would change nearly
        // every output.
        val t10 = helper.zzbs xor helper.zzby xor helper.zzaX xor helper.zzaE xor helper.zzf
        val sv = helper.zzv
        val t11 = sv or t10
        val sL = helper.zzL
        val t12 = sL or t11
        val t13 = sL.inv()
        val t14 = t10 xor (t11 and t13)
        val t15 = t10 and sv
        val t16 = sL or t15
        val t17 = (sv.inv() and t11) xor t16
        // This reads the old zzcj, which gets a new value only near the end (t216 xor t212).
        // Swapping the order would make t18, t39 and everything after them depend on the new
        // value.
        val t18 = helper.zzcj xor t17
        val t19 = t15 xor t16
        val t20 = t15 and t13
        val sD = helper.zzD
        val t21 = sD and t16
        val t22 = (t15 xor t20).inv() and sD
        val sbY = helper.zzbY
        val t23 = t10.inv()
        val t24 = sbY and t23
        val sX = helper.zzX
        val sbr = helper.zzbr
        val sH = helper.zzH
        val t25 = t24.inv() and sH
        val t26 = sbr.inv()
        val t27 = (t24 xor t25) and t26
        val t28 = t10 or t24
        val t29 = t28 and t26
        // zzC takes part in nothing else here. XOR with t28 flips exactly the bits set in t28, so
        // zzC changes only where t28 has 1s.
        helper.zzC = t28 xor helper.zzC
        val t30 = (sH and t28) xor t24
        val t31 = t30 and t26
        val t32 = t23 and sH
        val sZ = helper.zzZ
        val t33 = sZ or (t28 xor sH xor (sbr or t32))
        val t34 = t10 xor t25 xor ((sX xor t24) or sbr)
        val t35 = t10 xor sv
        val t36 = t13 and t35
        val t37 = t35.inv() and sD
        val saG = helper.zzaG
        val t38 = (sv xor t36).inv() and sD
        val t39 = t18 xor (saG and (t10 xor t38))
        val t40 = ((t35 xor t12).inv() and sD) xor (t36 xor t10) xor ((t17 xor t37) and saG)
        val t41 = t40 and sbr
        val t42 = t35 xor t20
        val t43 = t22 xor t42 xor ((t14 xor t37).inv() and saG)
        val t44 = (sbr or t43) xor t39 xor helper.zzbe
        // zzbe is read and replaced within one step: its old value enters t44, and t44 becomes the
        // new zzbe. Every later use of zzbe goes through t44, never through the field.
        helper.zzbe = t44
        val saP = helper.zzaP
        val t45 = saP xor t44
        val t46 = (t43 and sbr) xor t39 xor helper.zzci
        helper.zzci = t46
        val sbp = helper.zzbp
        // The old zzbB and zzbp go into t47, which sbp snapshotted beforehand. Only then are zzbp
        // and zzbB overwritten by the next few assignments.
        val t47 = helper.zzbB xor (sbp and t46) xor helper.zzP
        helper.zzP = t47
        val sM = helper.zzM
        // The new zzbp is t46 xor zzM, with zzM read just above before anything changes it.
        helper.zzbp = t46 xor sM
        val t48 = sM and t46
        helper.zzbB = t48
        val sg = helper.zzg
        val t49 = helper.zzcr xor (sg.inv() and t46) xor saG
        helper.zzaG = t49
        val t50 = t46.inv()
        // The new zzg keeps the bits set in zzM and clear in t46. For example, zzM = 0b0111 and
        // t46 = 0b0101 give 0b0010.
        helper.zzg = sM and t50
        // After this line zzcr and zzg hold the same value. The old zzcr was already used in t49
        // above.
        helper.zzcr = helper.zzg
        val sag = helper.zzag
        val scq = helper.zzcq
        val t51 = (sag.inv() and t46) xor scq xor helper.zzF
        helper.zzF = t51
        // zzag takes t48, the same value just stored in zzbB. Its old value was needed in t51
        // first.
        helper.zzag = t48
        val t52 = (helper.zzaF and t50) xor scq xor sbY
        helper.zzaF = t52
        val t53 = ((t19 xor t38).inv() and saG) xor (t42 xor t21)
        val t54 = (sbr or t40) xor t53 xor helper.zzI
        helper.zzI = t54
        val t55 = helper.zzaq xor (t54 and t5) xor helper.zzcf
        helper.zzcf = t55
        val t56 = t9 xor (t54 and t4) xor helper.zzh
        helper.zzh = t56
        val t57 = helper.zzaw xor (t6.inv() and t54) xor helper.zzV
        helper.zzV = t57
        val t58 = t57 and t51
        val t59 = sv xor (t3 xor (t8.inv() and t54))
        // zzv is replaced only after sv has fed t11, t15, t17, t35 and t36. From here on, t59 is
        // the value the rest of the method uses.
        helper.zzv = t59
        val t60 = t53 xor t41 xor helper.zzbT
        helper.zzbT = t60
        val sbk = helper.zzbk
        val t61 = t49 or t59
        val scp = helper.zzcp
        val sai = helper.zzai
        val saT = helper.zzaT
        val sc = helper.zzc
        val t62 = sc.inv()
        val saD = helper.zzaD
        val sct = helper.zzct
        val sbM = helper.zzbM
        val st = helper.zzt
        val t63 = (sbk and t60) xor scp xor (((sai and t60) xor saT) and t62)
        val saQ = helper.zzaQ
        val sae = helper.zzae
        val sO = helper.zzO
        val t64 = (scp or t60) xor saD
        val t65 = (((saD.inv() and t60) xor sct) or sc) xor t64
        val t66 = (((saQ.inv() and t60) xor sbM) and sc) xor t64
        val t67 = (((sbM.inv() and t60) xor st) or sc) xor (helper.zzaY xor t60)
        val t68 = sO xor (sae and t60) xor (((helper.zzcl and t60) xor saT) or sc)
        // This reads the old zzaR, which gets t76 a few lines below. If the two steps swapped
        // places, t69, and through it zzp, would change.
        val t69 = helper.zzaR xor (saT.inv() and t60) xor ((t60.inv() and st) or sc)
        val t70 = st xor t60 xor (t62 and ((helper.zzy.inv() and t60) xor helper.zzau))
        val t71 = (((t60 and helper.zzbG.inv()) xor helper.zzcc) or sc) xor ((helper.zzcB and t60) xor helper.zzcD)
        val t72 = sbY or t10
        val t73 = sH and t72.inv()
        val t74 = t72 xor t73
        val t75 = sbY and t10
        val t76 = t10 and sbY.inv()
        // Stores t76, the bits of t10 that are clear in zzbY. For example, t10 = 0b1110 and zzbY =
        // 0b0110 give 0b1000.
        helper.zzaR = t76
        val t77 = t34 xor (sZ or (((t24 xor t32) and t26) xor t76))
        val t78 = t76.inv()
        val t79 = t24 xor t73
        val t80 = t10 and t78
        val t81 = sZ or (t32 xor ((t76 xor (sH and t78)).inv() and sbr))
        // This needs the old zzaN. That field is overwritten only by the very last statement of
        // the method, which has to stay after this line.
        helper.zzcv = helper.zzaN xor t80 xor t33
        val t82 = (sH and t76) xor t76
        helper.zzao = sZ or (t82 xor t29)
        val t83 = sZ.inv()
        val t84 = sbY xor t10
        val sbt = helper.zzbt
        val t85 = t30 xor (sbr or t82) xor (sZ or (t80 xor (t82 and sbr))) xor
                (((((t80 or sbr) xor t82) and t83) xor (t74 xor ((t84 xor t25) and t26))).inv() and sbt) xor helper.zzbF
        helper.zzbF = t85
        val t86 = sA and t85
        val t87 = t54.inv()
        val sbb = helper.zzbb
        val t88 = sbb or (t86 and t87)
        val sk = helper.zzk
        val t89 = sk xor t85
        val t90 = t89 xor sA
        val t91 = t85.inv()
        val t92 = sk and t91
        val t93 = sA and t92
        val t94 = sk xor t93
        val t95 = t93.inv() and t54
        val t96 = sk xor t95
        val t97 = sbb.inv()
        val t98 = ((sA xor (t93 and t54)) and t97) xor (t89 xor t95)
        val t99 = sA and t91
        val t100 = (t85 xor t99) and t87
        val t101 = sbb or (sA xor t100)
        // zzL's old value enters here through sL; the result becomes the new zzL. t102 and t56
        // together then decide zzaX, zzat, zzbG, zzaD, zzcp, zzb and more.
        val t102 = t66 xor (t67.inv() and t85) xor sL
        helper.zzL = t102
        val t103 = t56 xor t102
        val t104 = t56 and t102
        val t105 = (sA and t92.inv()) xor t85
        val t106 = t104.inv() and t102
        val t107 = t56.inv()
        val t108 = t102 and t107
        helper.zzaX = t108
        val t109 = t56 or t102
        helper.zzat = t109
        val t110 = t102.inv()
        val t111 = t109 and t110
        val t112 = (t68.inv() and t85) xor t65 xor helper.zzaL
        helper.zzaL = t112
        val t113 = sk or t85
        val t114 = t110 and t56
        val t115 = (t63.inv() and t85) xor t71 xor helper.zzap
        helper.zzap = t115
        val t116 = t99.inv() and t54
        val t117 = ((t92 xor (sA and (t85 and sk))) and t54) xor (t113 xor sA) xor (((t94 or t54) xor sk) or sbb) xor
                (sc and (t94 xor (((sA and t89) xor t113) or t54) xor ((((t89 xor t86) or t54) xor sk) and t97)).inv()) xor helper.zzbE
        helper.zzbE = t117
        val t118 = t69 xor (t70.inv() and t85) xor helper.zzp
        helper.zzp = t118
        val t119 = sk.inv() and t85
        val t120 = t119.inv()
        val t121 = sc and (t96 xor (((t85 and t120).inv() and t54) or sbb)).inv()
        val t122 = t98 xor (sc and ((((sA and t113.inv()) xor t92) and t87) xor (sbb or (t119 xor t100)))) xor helper.zzN
        helper.zzN = t122
        val t123 = t122 and t51
        val t124 = t57 and t123
        val t125 = t122.inv()
        val t126 = t57 and t125
        // zzbG gets its new value here, and the next line reads it straight back. The old zzbG was
        // consumed earlier, in t71.
        helper.zzbG = t122 and t56
        // zzaD becomes the bits of t56 that are clear in t122, derived from zzbG as just written.
        helper.zzaD = helper.zzbG.inv() and t56
        val t127 = t122 xor t58
        helper.zzcp = t122 and t107
        val t128 = t51 xor t122
        val t129 = t57 and t128.inv()
        val t130 = t122 xor (t112 and (t51 xor t129))
        val t131 = t112.inv()
        val t132 = t57 and t128
        val t133 = (t123 xor t129) and t131
        helper.zzcu = t122 and t118
        val t134 = t51 or t122
        val t135 = t134 xor t126
        val t136 = t132 xor (t135 or t112)
        val t137 = (t57 and t134.inv()) xor t123
        val t138 = t137 and t112
        val t139 = ((t128 xor t58) and t131) xor t137
        helper.zzb = t56 and t125
        val t140 = t51 and t125
        val t141 = t140 or t112
        val t142 = t140 xor t132 xor ((t51 xor t126) or t112)
        val t143 = t57 and t140.inv()
        val t144 = (t140 xor t58) and t131
        val t145 = t135 xor ((t122 xor t124).inv() and t112)
        val t146 = t127 xor t144
        val t147 = t51 xor t144
        val t148 = t140 or t122
        val t149 = t57 and t148
        val t150 = t132 xor ((t129 xor t148) and t112)
        val t151 = ((t148 xor t149) and t131) xor t127
        // These three writes form a chain: zzcE, then zzaW from zzcE, then zzbj from zzaW. They
        // have to stay in this order.
        helper.zzcE = t122 or t56
        helper.zzaW = helper.zzcE and t107
        helper.zzbj = helper.zzaW or t118
        val t152 = t51.inv() and t122
        val t153 = t152 xor t124
        val t154 = t138 xor t153
        val t155 = (t153 and t131) xor t122
        val t156 = t143 xor t152 xor t141
        val t157 = t128 xor (t57 and t152) xor (t149 and t131)
        val t158 = (t152 xor t58) and t131
        val t159 = t152 xor t158
        val t160 = t57 xor t158
        helper.zzbZ = t122 xor t56
        val t161 = t90 xor (t54 and t120) xor (((sA and t119) xor t116) and t97) xor t121 xor sH
        helper.zzae = t161
        val t162 = t113 xor (sA and t120)
        val t163 = (sc and (t105 xor (t162.inv() and t54) xor t101).inv()) xor (t94 xor (t54 and t162) xor t88) xor helper.zzT
        helper.zzT = t163
        val t164 = t84 xor t73 xor t31
        val t165 = t56 and t163
        val t166 = t111.inv() and t163
        val t167 = sH and t84.inv()
        val t168 = t84 xor t32 xor t27 xor t81 xor (sbt and (t79 xor ((sbY xor t167) and t83)).inv()) xor helper.zzu
        helper.zzu = t168
        val t169 = (se or t168) and t1
        val sK = helper.zzK
        val t170 = sK or t169
        val t171 = sK.inv()
        val sbK = helper.zzbK
        val t172 = t168 and se
        val t173 = se and t172.inv()
        val t174 = t168 and t1
        val t175 = t172 xor (sK or t173)
        val t176 = t174 and t171
        val t177 = t173 xor t176
        val t178 = t168 xor se
        val t179 = t178 xor t170 xor (sbK and t168)
        val t180 = sbK and t178
        val t181 = (t176.inv() and sbK) xor t177
        val sm = helper.zzm
        val t182 = sK or t178
        val t183 = t168 xor t182 xor ((((se and t168.inv()) and t171) xor t169).inv() and sbK) xor ((se xor t170 xor t180) and sm)
        // t0 masks t183 to the bits that were clear in the old zzbu. For example, t183 = 0b1011
        // with old zzbu = 0b0011 gives 0b1000.
        val t184 = t183 and t0
        val t185 = (se xor t182).inv() and sbK
        val t186 = ((t174 xor t170).inv() and sbK) xor t177 xor ((t170 xor t185) and sm)
        val t187 = (sbu and t183.inv()) xor t186 xor helper.zzal
        helper.zzal = t187
        // In each of the eight values from here on, t187 selects one term by bit: where t187 has a
        // 1 the term is XORed in, and where it has a 0 only the second operand remains.
        val t188 = (t159 and t187) xor t155
        val t189 = (t187 and t145) xor t156
        val t190 = t151 xor (t146.inv() and t187)
        val t191 = (t147.inv() and t187) xor t157
        val t192 = t139 xor (t133.inv() and t187)
        val t193 = t150 xor (t187 and t136)
        val t194 = t142 xor (t154.inv() and t187)
        val t195 = t130 xor (t187 and t160)
        val t196 = t186 xor t184 xor helper.zzab
        helper.zzab = t196
        val t197 = t179 xor ((se xor t185).inv() and sm)
        val t198 = t181 xor ((t175 xor t180) and sm)
        val t199 = (sbu and t198.inv()) xor t197 xor helper.zzl
        helper.zzl = t199
        val t200 = t47.inv()
        val t201 = t199 and t200
        val t202 = t47 xor t201
        val t203 = t199 and t47
        val t204 = t117.inv()
        val t205 = (t47 xor t203) and t204
        val t206 = t203 xor t205
        // t207 mixes t197, t198 masked by t0, and the old zzbt. It is stored as zzaT and is the
        // base for the t208 to t218 group used in the t271 writes.
        val t207 = t197 xor (t198 and t0) xor sbt
        helper.zzaT = t207
        val t208 = t52.inv()
        val t209 = t207 and t208
        val t210 = t209 or t52
        val t211 = t207 or t52
        val t212 = t115 or t211
        val t213 = t207 xor t52
        val t214 = t52 and t207
        val t215 = t207.inv()
        val t216 = t52 and t215
        // This is the new zzcj, long after its old value went into t18. t212 depends on t115, so
        // zzap must already be computed.
        helper.zzcj = t216 xor t212
        val t217 = t216.inv()
        val t218 = t52 and t217
        val t219 = t77 xor (sbt and (t164 xor ((t75 xor (sH and t84) xor helper.zzbv) and t83)))
        val t220 = helper.zzbC xor t219
        helper.zzbC = t220
        val sa = helper.zza
        val t221 = sK or t220
        val sW = helper.zzW
        val sbL = helper.zzbL
        val sE = helper.zzE
        val sba = helper.zzba
        val t222 = t220.inv()
        val scF = helper.zzcF
        val t223 = sE or (scF xor (sba and t222))
        val t224 = (helper.zzca.inv() and t220) xor helper.zzd xor (((sW.inv() and t220) xor sbL) or sE)
        val so = helper.zzo
        val t225 = sa xor t220 xor ((helper.zzs xor (t220 and so)) or sE)
        val t226 = (t220 and sba) xor sba
        val t227 = sE.inv()
        val t228 = saP.inv() and t220
        val t229 = t44 and t228
        val t230 = (sW xor (sbL.inv() and t220)) or sE
        val t231 = scF.inv()
        val t232 = ((t228 xor t44) and sK) and t231
        val t233 = t228 and sK
        val scg = helper.zzcg
        val t234 = helper.zzbH xor (scg.inv() and t220) xor helper.zzr xor ((t226 xor (t226 and t227)) or sM) xor helper.zzbi
        helper.zzbi = t234
        val t235 = t47 xor t234
        val t236 = (t235 xor t199) or t117
        val t237 = t235.inv() and t199
        val t238 = t200 and t234
        val t239 = t202 xor (t117 and (t238 xor t201))
        val t240 = t238.inv()
        val t241 = t199 xor (t238 and t204)
        val t242 = t238 xor t199
        val t243 = (t199 and t238) and t204
        val t244 = t235 xor (t199 and t240)
        val t245 = t244 xor t117
        val t246 = t202 xor (t242 or t117)
        val t247 = t234.inv() and t47
        val t248 = t247 xor t237 xor t205
        val t249 = t234 or t247
        val t250 = t199 and t249
        val t251 = t242 xor (t117 and t249)
        val t252 = t238 xor t250 xor t117
        val t253 = t238 xor (t199 and t247) xor ((t234 xor t250) or t117)
        val t254 = t199 and t234
        val t255 = t254 xor ((((t240 and t234).inv() and t199) xor t238) or t117)
        val t256 = t47 and t234
        val t257 = t256 xor t254 xor ((t235 xor t237) or t117)
        val t258 = t256 xor t199 xor (t244 or t117)
        val t259 = t247 xor t250 xor (t204 and (t249 xor (t199 and (t47 or t234).inv())))
        val t260 = ((helper.zzaS.inv() and t220) xor helper.zzaU) and t227
        val t261 = saP xor t220
        val t262 = (t261 xor t233) or scF
        val t263 = t44 and t220
        val t264 = saP and t220
        val t265 = sK or (t264 xor t263)
        val t266 = t264.inv()
        val t267 = t44 and t266
        val t268 = t44 and t264
        val t269 = (t228 xor t268) and t171
        val t270 = t44 and (t266 and t220).inv()
        val t271 = helper.zzbn xor
                (t261 xor (sK or t268) xor ((t264 xor t267) and t231) xor (sbK or (t220 xor t267 xor ((t228 xor t267) and t171) xor t232)))
        helper.zzbn = t271
        val t272 = t115 or (t216 xor (t271 and t210))
        val t273 = t271 and t217
        val t274 = t216 xor t273
        helper.zzbU = t273
        val t275 = t271 and t216
        val t276 = t271 and t207
        val t277 = t213 xor t276
        val t278 = t115 or t277
        // From here to zzaa, many fields are set from t271 combined with the t207/t52 group and
        // t115. They are plain assignments, so their order among themselves does not matter,
        // except that zzo and zzbb consume their own old values through so and sbb.
        helper.zzby = (t271 and t213) xor t212
        helper.zzan = t271 and t209
        val t279 = t115.inv()
        helper.zzbN = t52 xor t275 xor (t276 and t279)
        helper.zzX = t274 xor ((t209 xor t271) or t115)
        helper.zzd = (t216 xor t275) and t279
        helper.zzai = t271.inv() and t115
        val t280 = t271 and t215
        val t281 = t52 xor t280
        helper.zzaM = t277 xor (t281 and t115)
        helper.zzbw = t281 xor t278
        helper.zzbQ = t211 xor (t271 and t214) xor t278
        helper.zzcm = t207 xor (t271 and t208) xor ((t207 xor t275) or t115)
        helper.zzo = t245 xor (t243.inv() and t271) xor (t55 and (t241 xor (t236.inv() and t271))) xor so
        helper.zzr = t211 xor t280 xor ((t218 xor (t213.inv() and t271)) or t115)
        helper.zzi = (t115 or t274) xor (t207 xor t276)
        helper.zzbb = (t271 and t255) xor t258 xor ((t239 xor (t257.inv() and t271)) and t55) xor sbb
        // zzS reads the old zzay and is then complemented into zzce. The old zzS went into t6 near
        // the top.
        helper.zzS = (t253.inv() and t271) xor t259 xor (t55 and (t206 xor (t271 and t248)).inv()) xor helper.zzay
        // zzce always ends as the complement of the new zzS, because it is derived from it on the
        // spot.
        helper.zzce = helper.zzS.inv()
        helper.zzbs = (t252 or t271) xor t259 xor (t55 and (t251 xor (t246.inv() and t271)).inv()) xor sK
        helper.zzcl = helper.zzbs.inv()
        helper.zzaa = t213 xor t271 xor t272
        val sbR = helper.zzbR
        val t282 = t44 and t222
        val t283 = t282 and t171
        val sB = helper.zzB
        val t284 = (sM or ((sbR and t220) xor scF xor t230)) xor ((sa.inv() and t220) xor sB xor t223) xor sZ
        helper.zzZ = t284
        val t285 = t161.inv()
        val t286 = t284 and t285
        val t287 = (sba xor (helper.zzav.inv() and t220)) and t227
        val t288 = t224 xor (((helper.zzbA.inv() and t220) xor helper.zzaf xor t260) and sM.inv()) xor helper.zzad
        helper.zzad = t288
        // Here t288 does the selecting: where it has 1s, the term with t191 or t195 is added. zzcs
        // and zzaE are then made the complements of the new zzbu and zzam.
        helper.zzbu = t194 xor (t191.inv() and t288) xor sbu
        helper.zzcs = helper.zzbu.inv()
        helper.zzam = t192 xor (t288 and t195) xor scF
        helper.zzaE = helper.zzam.inv()
        // The old zzaI takes part in its own update, and the new value is complemented into zzcw
        // on the next line.
        helper.zzaI = t193 xor (t188.inv() and t288) xor helper.zzaI
        helper.zzcw = helper.zzaI.inv()
        // zzk is replaced using sk, its value at the start of the method, not any value computed
        // in between.
        helper.zzk = t189 xor (t288 and t190) xor sk
        val t289 = t220 xor t44 xor t265
        helper.zzaH = t289
        val t290 = saP or t220
        val t291 = t44 and t290.inv()
        val t292 = t45 xor ((saP xor t291) and t171) xor t262
        val t293 = t264 xor t291 xor (sK or (t290 xor (t44 and t290))) xor ((t290 xor t229) and t231) xor
                ((saP xor ((t228 xor t291) and sK) xor (scF or (saP xor ((t220 xor t263) and t171)))) or sbK) xor t10
        helper.zzf = t293
        val t294 = t49.inv()
        val t295 = t293 and t294
        val t296 = t285 and t293
        helper.zzs = t296
        val t297 = (t296.inv() and t293).inv() and t284
        helper.zzck = t296 xor t286
        helper.zzW = t296 xor t284
        val t298 = t284 and t296
        val t299 = t59 xor t295
        val t300 = t59.inv()
        val t301 = t293 and t300
        val t302 = t293 xor t59
        val t303 = t49 or t302
        val t304 = t302 and t294
        val t305 = t284 and t293
        helper.zza = t305
        val t306 = t293.inv()
        val t307 = t284 and t306
        val t308 = t302 xor (t49 or t293)
        helper.zzbY = t308
        val t309 = t59 or t293
        val t310 = t309 and t300
        val t311 = t49 or t310
        helper.zzau = t311
        val t312 = t161 or t293
        val t313 = t310 xor (t49 or t309)
        helper.zzch = t312 xor t284
        val t314 = t312.inv() and t284
        helper.zzcz = t161 xor t314
        helper.zzcB = t314
        helper.zzbL = t207 and (t312 xor t286).inv()
        helper.zzt = t296 xor t307
        val t315 = t293 and t59
        val t316 = t315.inv() and t59
        val t317 = t316 xor t303
        val t318 = t316 xor (t49 or t316)
        val t319 = t315 xor t61
        helper.zzbJ = t319
        val t320 = t161 and t306
        helper.zzbk = t320
        val t321 = t316 xor t304
        val t322 = t320.inv() and t284
        helper.zzcg = t297 xor t320
        helper.zzaS = t320 xor t305
        helper.zzbM = t320 xor t298
        val t323 = t320 or t293
        helper.zzcy = t298 xor t323
        helper.zzbO = t207 and (t323 xor t322)
        helper.zzbv = t320 xor t322
        helper.zzas = (t284 and t320) xor t296
        helper.zzbI = t320 xor t307
        helper.zzcb = t320 xor t284
        helper.zzaK = t161 xor t305
        val t324 = t161 xor t293
        helper.zzR = (t284 and t324) xor t161
        helper.zzaO = t284 xor t324
        helper.zzcx = t324 xor t307
        val t325 = t59 and t306
        val t326 = t325 xor t295
        val t327 = t293 xor t49
        val t328 = t290 and t222
        helper.zzaV = t328
        val t329 = sbK.inv()
        val t330 = t292 xor ((t220 xor t282 xor t269 xor ((t270 xor (sK or t328)) and t231)) and t329) xor helper.zzbl
        helper.zzbl = t330
        val t331 = t112 and t330.inv()
        // zzK, zzbD and zzbf all get t331, the bits of t112 clear in t330. sK, the old zzK, has no
        // uses left after this point.
        helper.zzK = t331
        helper.zzcc = t112 xor t330
        val t332 = t330 or t112
        helper.zzbX = t332
        // zzbX and zzbo both hold t332, the OR of t330 and t112. For example, t330 = 0b0101 and
        // t112 = 0b0011 give 0b0111.
        helper.zzbD = t331
        helper.zzbo = t332
        helper.zzbf = t331
        helper.zzJ = t117 and ((t112 xor t331) and t234).inv()
        val t333 = t225 xor ((sB xor (t220 and helper.zzaA.inv()) xor t287) or sM) xor sD
        helper.zzD = t333
        val t334 = t333.inv()
        val t335 = t109 and t334
        val t336 = t114 and t334
        val t337 = t114 xor t336
        helper.zzca = t337
        val t338 = t163.inv()
        val t339 = t102 and (t318 xor (t301 and t333))
        val t340 = t108 and t334
        helper.zzbH = t340
        val t341 = t102 xor (t333 or t102)
        val t342 = (t56 xor (t333 or t109)).inv() and t163
        helper.zzbS = t341 xor (t337 and t338) xor (t196 and (t341 xor t165).inv())
        val t343 = (t333 or t56).inv() and t163
        helper.zzn = t340 xor t343
        helper.zzbg = helper.zzn xor (t196 and (t108 xor t343))
        helper.zzaq = t109 xor (t333 or t106)
        helper.zzaA = helper.zzaq xor t166 xor (t196 and (t102 xor t343).inv())
        val t344 = t103 xor t333
        helper.zzbx = t344
        val t345 = t104 and t334
        val t346 = t114 xor t345
        helper.zzaU = t346
        val t347 = t346 xor (t163 or (t102 xor t335))
        helper.zzav = t347
        val t348 = t327 xor (t333 and t299)
        helper.zzbh = t348
        helper.zzar = t163 or t333
        // zzaY is overwritten after its old value fed t67, and it reads zzar written on the line
        // just above, so those two lines cannot swap.
        helper.zzaY = helper.zzar xor (t196 and (t346 xor t165))
        helper.zzaf = t348 xor (t102 and ((t333 or t303) xor t325))
        helper.zzaJ = (t102 and (t311 xor (t325 and t333)).inv()) xor (t313 xor (t304.inv() and t333))
        helper.zzbR = t308 xor (t333 and t326)
        helper.zzcC = helper.zzbR xor (t102 and (t318 xor (t317 and t334)).inv())
        helper.zzcA = t319 xor (t321.inv() and t333) xor t339
        helper.zzba = ((t108 xor t335) and t338) xor t344
        helper.zzbA = helper.zzba xor (t196 and (((t103 xor t336) and t338) xor t337).inv())
        helper.zzct = t109 xor (t333 or t103)
        helper.zzB = (t341 and t338) xor t344 xor (t196 and (helper.zzct xor t342).inv())
        helper.zzbV = (t196 and (((t56 xor (t56 and t334)) and t338) xor t333)) xor t347
        helper.zzcq = (t345.inv() and t163) xor t344 xor (t196 and (t336 and t163).inv())
        val t349 = t44 and (saP and t222)
        helper.zzaQ = t349
        helper.zzaw = t289 xor (scF or (t349 xor t283))
        helper.zzcD = ((t328 xor (scF or (t349 xor t221))) and t329) xor helper.zzaw
        // zzx accumulates instead of being replaced: for example, zzcD = 0b0110 and zzx = 0b0011
        // leave zzx = 0b0101. The zzaw written two lines earlier is part of zzcD.
        helper.zzx = helper.zzcD xor helper.zzx
        // This must stay the last write, because the zzcv update earlier needs zzaN's value from
        // before this call.
        helper.zzaN = t167
    }
}
