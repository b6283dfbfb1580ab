/*
 * Builds the application's set of router modules by subclassing RouterManager and overriding its
 * initialize hook. That hook creates one new instance of each imported module class and passes it
 * to the inherited register method, one call per module, in the fixed order written in the source.
 * No state is kept here beyond whatever register itself holds, so this class only supplies the
 * list of modules. When initialize is invoked is decided outside this class.
 */
package com.daltavia.core.router.apt

import router.RouterManager
import com.daltavia.core.router.apt.modules.BadgeModule
import com.daltavia.core.router.apt.modules.CheckInModule
import com.daltavia.core.router.apt.modules.CoinAgentModule
import com.daltavia.core.router.apt.modules.ConfigModule
import com.daltavia.core.router.apt.modules.DiscoverModule
import com.daltavia.core.router.apt.modules.SyviNexMallModule
import com.daltavia.core.router.apt.modules.EchoApiModule
import com.daltavia.core.router.apt.modules.ExpertModule
import com.daltavia.core.router.apt.modules.GarteViaModule
import com.daltavia.core.router.apt.modules.DranolorApiModule
import com.daltavia.core.router.apt.modules.GameCaravanModule
import com.daltavia.core.router.apt.modules.GameCenterTelnolioModule
import com.daltavia.core.router.apt.modules.GameEquipmentModule
import com.daltavia.core.router.apt.modules.GameFarmModule
import com.daltavia.core.router.apt.modules.GameMatchModule
import com.daltavia.core.router.apt.modules.GameUnityCommonModule
import com.daltavia.core.router.apt.modules.Game_quizModule
import com.daltavia.core.router.apt.modules.GiftApiModule
import com.daltavia.core.router.apt.modules.ZalvonorModule
import com.daltavia.core.router.apt.modules.LanguageApiModule
import com.daltavia.core.router.apt.modules.LoginApiModule
import com.daltavia.core.router.apt.modules.LoginEmailModule
import com.daltavia.core.router.apt.modules.LoginHuaweiModule
import com.daltavia.core.router.apt.modules.LoginRegisterModule
import com.daltavia.core.router.apt.modules.MemberApiModule
import com.daltavia.core.router.apt.modules.MemberDeleteModule
import com.daltavia.core.router.apt.modules.MemberEditModule
import com.daltavia.core.router.apt.modules.MemberFaceAuthModule
import com.daltavia.core.router.apt.modules.MemberInfoModule
import com.daltavia.core.router.apt.modules.MemberAlteNiaModule
import com.daltavia.core.router.apt.modules.MemberInviteModule
import com.daltavia.core.router.apt.modules.MemberRelationModule
import com.daltavia.core.router.apt.modules.MemberSettingModule
import com.daltavia.core.router.apt.modules.MemberVisitorsModule
import com.daltavia.core.router.apt.modules.MemberWalletModule
import com.daltavia.core.router.apt.modules.MomentFriendModule
import com.daltavia.core.router.apt.modules.MomentModule
import com.daltavia.core.router.apt.modules.MonopolyModule
import com.daltavia.core.router.apt.modules.MsgApiModule
import com.daltavia.core.router.apt.modules.PayApiModule
import com.daltavia.core.router.apt.modules.PayHuaweiModule
import com.daltavia.core.router.apt.modules.PublishModule
import com.daltavia.core.router.apt.modules.QrcodeModule
import com.daltavia.core.router.apt.modules.RankListModule
import com.daltavia.core.router.apt.modules.ReportModule
import com.daltavia.core.router.apt.modules.SendRedpacketModule
import com.daltavia.core.router.apt.modules.SkillMainModule
import com.daltavia.core.router.apt.modules.UikitModule
import com.daltavia.core.router.apt.modules.LorsaFenModule
import com.daltavia.core.router.apt.modules.WebviewModule
import com.daltavia.core.router.apt.modules.AlrivioModule

/**
 * The annotation only silences the compiler and IDE warning about the class having no visible
 * references in the source; it has no effect at runtime.
 */
@Suppress("unused")
class ModuleManager : RouterManager() {

    /**
     * Makes 51 register calls, one per imported module class, each with a freshly constructed
     * object. Every invocation of this method therefore produces a new set of instances rather
     * than reusing earlier ones, and any rule about duplicates or repeated calls belongs to
     * register.
     */
    override fun initialize() {
        // Registration follows the order written here, from BadgeModule down to AlrivioModule.
        // Adding a module needs both its import and a register line, because an import alone
        // registers nothing.
        register(BadgeModule())
        register(CheckInModule())
        register(CoinAgentModule())
        register(ConfigModule())
        register(DiscoverModule())
        register(SyviNexMallModule())
        register(EchoApiModule())
        register(ExpertModule())
        register(GarteViaModule())
        register(DranolorApiModule())
        register(GameCaravanModule())
        register(GameCenterTelnolioModule())
        register(GameEquipmentModule())
        register(GameFarmModule())
        register(GameMatchModule())
        register(GameUnityCommonModule())
        register(Game_quizModule())
        register(GiftApiModule())
        register(ZalvonorModule())
        register(LanguageApiModule())
        register(LoginApiModule())
        register(LoginEmailModule())
        register(LoginHuaweiModule())
        register(LoginRegisterModule())
        register(MemberApiModule())
        register(MemberDeleteModule())
        register(MemberEditModule())
        register(MemberFaceAuthModule())
        register(MemberInfoModule())
        register(MemberAlteNiaModule())
        register(MemberInviteModule())
        register(MemberRelationModule())
        register(MemberSettingModule())
        register(MemberVisitorsModule())
        register(MemberWalletModule())
        register(MomentFriendModule())
        register(MomentModule())
        register(MonopolyModule())
        register(MsgApiModule())
        register(PayApiModule())
        register(PayHuaweiModule())
        register(PublishModule())
        register(QrcodeModule())
        register(RankListModule())
        register(ReportModule())
        register(SendRedpacketModule())
        register(SkillMainModule())
        register(UikitModule())
        register(LorsaFenModule())
        register(WebviewModule())
        // Each module's constructor runs here, during initialize, so any work a module does when
        // it is constructed happens at this point rather than on first use.
        register(AlrivioModule())
    }
}
