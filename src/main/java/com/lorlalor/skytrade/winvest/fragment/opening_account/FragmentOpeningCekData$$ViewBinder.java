/*
 * Connects the fragment's views to its fields and click handler. bind looks up each id under the
 * given source, casts the view to the type of the matching field and stores it on the target. It
 * then attaches debounced click listeners to two views and routes both to the target's
 * onViewClicked. unbind is the counterpart: it sets each field that bind assigned back to null, in
 * the same order. The fragment calls bind right after inflating its layout and unbind when its
 * view is destroyed, so the fields are non-null only between those two calls.
 */
package com.lorlalor.skytrade.winvest.fragment.opening_account;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import android.view.View;

import com.lorlalor.skytrade.winvest.R;

/**
 * T is bounded by FragmentOpeningCekData so bind can assign that class's fields directly. Those
 * fields are package-private, so this binder only compiles while it sits in the same package.
 * ButterKnife finds a binder by the target's class name plus the $$ViewBinder suffix, so renaming
 * or moving the fragment means renaming or moving this class with it.
 */
public class FragmentOpeningCekData$$ViewBinder<T extends FragmentOpeningCekData> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides how views are found in source. For this fragment, source is the root view
   * that onCreateView inflated and passed to ButterKnife.bind. Each field takes two steps:
   * findRequiredView, then castView. The quoted string in both calls is used only in the exception
   * message when a step fails. Adding a view means adding a pair here, a null assignment in
   * unbind, a field in the fragment and a matching id in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries each found view from
    // findRequiredView to castView or setOnClickListener.
    View view;
    // A required lookup throws if the id has no view under source. bind then stops partway: fields
    // assigned before the failure keep their views and all later ones stay null.
    view = (View) finder.findRequiredView(source, R.id.tv_nama_lengkap, "field 'tvNamaLengkap'");
    // castView takes its return type from the assignment, AppCompatTextView here. It throws if the
    // layout puts a view of another class at this id, so the field's type and the layout's view
    // type have to change together.
    target.tvNamaLengkap = finder.castView(view, R.id.tv_nama_lengkap, "field 'tvNamaLengkap'");
    view = (View) finder.findRequiredView(source, R.id.tv_dob, "field 'tvDob'");
    target.tvDob = finder.castView(view, R.id.tv_dob, "field 'tvDob'");
    view = (View) finder.findRequiredView(source, R.id.tv_kewarganegaraan, "field 'tvKewarganegaraan'");
    target.tvKewarganegaraan = finder.castView(view, R.id.tv_kewarganegaraan, "field 'tvKewarganegaraan'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_ktp, "field 'tvNoKtp'");
    target.tvNoKtp = finder.castView(view, R.id.tv_no_ktp, "field 'tvNoKtp'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_npwp, "field 'tvNoNpwp'");
    target.tvNoNpwp = finder.castView(view, R.id.tv_no_npwp, "field 'tvNoNpwp'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_ktp, "field 'tvAlamatKtp'");
    target.tvAlamatKtp = finder.castView(view, R.id.tv_alamat_ktp, "field 'tvAlamatKtp'");
    view = (View) finder.findRequiredView(source, R.id.tv_kode_pos_ktp, "field 'tvKodePosKtp'");
    target.tvKodePosKtp = finder.castView(view, R.id.tv_kode_pos_ktp, "field 'tvKodePosKtp'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_tinggal, "field 'tvAlamatTinggal'");
    target.tvAlamatTinggal = finder.castView(view, R.id.tv_alamat_tinggal, "field 'tvAlamatTinggal'");
    view = (View) finder.findRequiredView(source, R.id.tv_kode_pos_tinggal, "field 'tvKodePosTinggal'");
    target.tvKodePosTinggal = finder.castView(view, R.id.tv_kode_pos_tinggal, "field 'tvKodePosTinggal'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_gadis, "field 'tvNamaGadis'");
    target.tvNamaGadis = finder.castView(view, R.id.tv_nama_gadis, "field 'tvNamaGadis'");
    view = (View) finder.findRequiredView(source, R.id.tv_agama, "field 'tvAgama'");
    target.tvAgama = finder.castView(view, R.id.tv_agama, "field 'tvAgama'");
    view = (View) finder.findRequiredView(source, R.id.tv_jenis_kelamin, "field 'tvJenisKelamin'");
    target.tvJenisKelamin = finder.castView(view, R.id.tv_jenis_kelamin, "field 'tvJenisKelamin'");
    view = (View) finder.findRequiredView(source, R.id.tv_status_perkawinan, "field 'tvStatusPerkawinan'");
    target.tvStatusPerkawinan = finder.castView(view, R.id.tv_status_perkawinan, "field 'tvStatusPerkawinan'");
    view = (View) finder.findRequiredView(source, R.id.tv_status_rumah_tinggal, "field 'tvStatusRumahTinggal'");
    target.tvStatusRumahTinggal = finder.castView(view, R.id.tv_status_rumah_tinggal, "field 'tvStatusRumahTinggal'");
    view = (View) finder.findRequiredView(source, R.id.tv_pendidikan, "field 'tvPendidikan'");
    target.tvPendidikan = finder.castView(view, R.id.tv_pendidikan, "field 'tvPendidikan'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_ahli_waris, "field 'tvNamaAhliWaris'");
    target.tvNamaAhliWaris = finder.castView(view, R.id.tv_nama_ahli_waris, "field 'tvNamaAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.tv_telepon_ahli_waris, "field 'tvTeleponAhliWaris'");
    target.tvTeleponAhliWaris = finder.castView(view, R.id.tv_telepon_ahli_waris, "field 'tvTeleponAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_ahli_waris, "field 'tvAlamatAhliWaris'");
    target.tvAlamatAhliWaris = finder.castView(view, R.id.tv_alamat_ahli_waris, "field 'tvAlamatAhliWaris'");
    view = (View) finder.findRequiredView(source, R.id.tv_profesi, "field 'tvProfesi'");
    target.tvProfesi = finder.castView(view, R.id.tv_profesi, "field 'tvProfesi'");
    view = (View) finder.findRequiredView(source, R.id.tv_jabatan, "field 'tvJabatan'");
    target.tvJabatan = finder.castView(view, R.id.tv_jabatan, "field 'tvJabatan'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_perusahaan, "field 'tvNamaPerusahaan'");
    target.tvNamaPerusahaan = finder.castView(view, R.id.tv_nama_perusahaan, "field 'tvNamaPerusahaan'");
    view = (View) finder.findRequiredView(source, R.id.tv_bidang_usaha, "field 'tvBidangUsaha'");
    target.tvBidangUsaha = finder.castView(view, R.id.tv_bidang_usaha, "field 'tvBidangUsaha'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_telepon_kantor, "field 'tvNoTeleponKantor'");
    target.tvNoTeleponKantor = finder.castView(view, R.id.tv_no_telepon_kantor, "field 'tvNoTeleponKantor'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_fax_kantor, "field 'tvNoFaxKantor'");
    target.tvNoFaxKantor = finder.castView(view, R.id.tv_no_fax_kantor, "field 'tvNoFaxKantor'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_perusahaan, "field 'tvAlamatPerusahaan'");
    target.tvAlamatPerusahaan = finder.castView(view, R.id.tv_alamat_perusahaan, "field 'tvAlamatPerusahaan'");
    view = (View) finder.findRequiredView(source, R.id.tv_penghasilan_per_tahun, "field 'tvPenghasilanPerTahun'");
    target.tvPenghasilanPerTahun = finder.castView(view, R.id.tv_penghasilan_per_tahun, "field 'tvPenghasilanPerTahun'");
    view = (View) finder.findRequiredView(source, R.id.tv_sumber_penghasilan, "field 'tvSumberPenghasilan'");
    target.tvSumberPenghasilan = finder.castView(view, R.id.tv_sumber_penghasilan, "field 'tvSumberPenghasilan'");
    view = (View) finder.findRequiredView(source, R.id.tv_tujuan_investasi, "field 'tvTujuanInvestasi'");
    target.tvTujuanInvestasi = finder.castView(view, R.id.tv_tujuan_investasi, "field 'tvTujuanInvestasi'");
    view = (View) finder.findRequiredView(source, R.id.tv_pengalaman_investasi, "field 'tvPengalamanInvestasi'");
    target.tvPengalamanInvestasi = finder.castView(view, R.id.tv_pengalaman_investasi, "field 'tvPengalamanInvestasi'");
    // The ll ids are cast to LinearLayoutCompat, unlike the text fields, so each of these ids must
    // be that container type in the layout.
    view = (View) finder.findRequiredView(source, R.id.ll_pekerjaan, "field 'llPekerjaan'");
    target.llPekerjaan = finder.castView(view, R.id.ll_pekerjaan, "field 'llPekerjaan'");
    // The id and field spellings here must match the layout and the fragment exactly, double
    // letter included; renaming one side alone makes the lookup throw or the assignment fail to
    // compile.
    view = (View) finder.findRequiredView(source, R.id.tv_dataa_orang_tua_anak, "field 'tvDataaOrangTuaAnak'");
    target.tvDataaOrangTuaAnak = finder.castView(view, R.id.tv_dataa_orang_tua_anak, "field 'tvDataaOrangTuaAnak'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_orang_tua, "field 'tvNamaOrangTua'");
    target.tvNamaOrangTua = finder.castView(view, R.id.tv_nama_orang_tua, "field 'tvNamaOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_hubungan_orang_tua, "field 'tvHubunganOrangTua'");
    target.tvHubunganOrangTua = finder.castView(view, R.id.tv_hubungan_orang_tua, "field 'tvHubunganOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_npwp_orang_tua, "field 'tvNoNpwpOrangTua'");
    target.tvNoNpwpOrangTua = finder.castView(view, R.id.tv_no_npwp_orang_tua, "field 'tvNoNpwpOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_orang_tua, "field 'tvAlamatOrangTua'");
    target.tvAlamatOrangTua = finder.castView(view, R.id.tv_alamat_orang_tua, "field 'tvAlamatOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_profesi_orang_tua, "field 'tvProfesiOrangTua'");
    target.tvProfesiOrangTua = finder.castView(view, R.id.tv_profesi_orang_tua, "field 'tvProfesiOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_perusahaan_orang_tua, "field 'tvNamaPerusahaanOrangTua'");
    target.tvNamaPerusahaanOrangTua = finder.castView(view, R.id.tv_nama_perusahaan_orang_tua, "field 'tvNamaPerusahaanOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_bidang_usaha_orang_tua, "field 'tvBidangUsahaOrangTua'");
    target.tvBidangUsahaOrangTua = finder.castView(view, R.id.tv_bidang_usaha_orang_tua, "field 'tvBidangUsahaOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_jabatan_perusahaan_orang_tua, "field 'tvJabatanPerusahaanOrangTua'");
    target.tvJabatanPerusahaanOrangTua = finder.castView(view, R.id.tv_jabatan_perusahaan_orang_tua, "field 'tvJabatanPerusahaanOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_telepon_kantor_orang_tua, "field 'tvNoTeleponKantorOrangTua'");
    target.tvNoTeleponKantorOrangTua = finder.castView(view, R.id.tv_no_telepon_kantor_orang_tua, "field 'tvNoTeleponKantorOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_kantor_orang_tua, "field 'tvAlamatKantorOrangTua'");
    target.tvAlamatKantorOrangTua = finder.castView(view, R.id.tv_alamat_kantor_orang_tua, "field 'tvAlamatKantorOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_jumlah_penghasilan_per_tahun_orang_tua, "field 'tvJumlahPenghasilanPerTahunOrangTua'");
    target.tvJumlahPenghasilanPerTahunOrangTua = finder.castView(view, R.id.tv_jumlah_penghasilan_per_tahun_orang_tua, "field 'tvJumlahPenghasilanPerTahunOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_sumber_penghasilan_orang_tua, "field 'tvSumberPenghasilanOrangTua'");
    target.tvSumberPenghasilanOrangTua = finder.castView(view, R.id.tv_sumber_penghasilan_orang_tua, "field 'tvSumberPenghasilanOrangTua'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_pengeluaran_orang_tua, "field 'tvTotalPengeluaranOrangTua'");
    target.tvTotalPengeluaranOrangTua = finder.castView(view, R.id.tv_total_pengeluaran_orang_tua, "field 'tvTotalPengeluaranOrangTua'");
    // Second LinearLayoutCompat container, bound the same way as llPekerjaan; the text views
    // listed just before it are looked up independently, not through this container.
    view = (View) finder.findRequiredView(source, R.id.ll_orang_tua_anak, "field 'llOrangTuaAnak'");
    target.llOrangTuaAnak = finder.castView(view, R.id.ll_orang_tua_anak, "field 'llOrangTuaAnak'");
    view = (View) finder.findRequiredView(source, R.id.tv_data_pasangan, "field 'tvDataPasangan'");
    target.tvDataPasangan = finder.castView(view, R.id.tv_data_pasangan, "field 'tvDataPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_pasangan, "field 'tvNamaPasangan'");
    target.tvNamaPasangan = finder.castView(view, R.id.tv_nama_pasangan, "field 'tvNamaPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_hubungan_pasangan, "field 'tvHubunganPasangan'");
    target.tvHubunganPasangan = finder.castView(view, R.id.tv_hubungan_pasangan, "field 'tvHubunganPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_npwp_pasangan, "field 'tvNoNpwpPasangan'");
    target.tvNoNpwpPasangan = finder.castView(view, R.id.tv_no_npwp_pasangan, "field 'tvNoNpwpPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_pasangan, "field 'tvAlamatPasangan'");
    target.tvAlamatPasangan = finder.castView(view, R.id.tv_alamat_pasangan, "field 'tvAlamatPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_profesi_pasangan, "field 'tvProfesiPasangan'");
    target.tvProfesiPasangan = finder.castView(view, R.id.tv_profesi_pasangan, "field 'tvProfesiPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_perusahaan_pasangan, "field 'tvNamaPerusahaanPasangan'");
    target.tvNamaPerusahaanPasangan = finder.castView(view, R.id.tv_nama_perusahaan_pasangan, "field 'tvNamaPerusahaanPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_bidang_usaha_pasangan, "field 'tvBidangUsahaPasangan'");
    target.tvBidangUsahaPasangan = finder.castView(view, R.id.tv_bidang_usaha_pasangan, "field 'tvBidangUsahaPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_jabatan_perusahaan_pasangan, "field 'tvJabatanPerusahaanPasangan'");
    target.tvJabatanPerusahaanPasangan = finder.castView(view, R.id.tv_jabatan_perusahaan_pasangan, "field 'tvJabatanPerusahaanPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_no_telepon_kantor_pasangan, "field 'tvNoTeleponKantorPasangan'");
    target.tvNoTeleponKantorPasangan = finder.castView(view, R.id.tv_no_telepon_kantor_pasangan, "field 'tvNoTeleponKantorPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_alamat_kantor_pasangan, "field 'tvAlamatKantorPasangan'");
    target.tvAlamatKantorPasangan = finder.castView(view, R.id.tv_alamat_kantor_pasangan, "field 'tvAlamatKantorPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_jumlah_penghasilan_per_tahun_pasangan, "field 'tvJumlahPenghasilanPerTahunPasangan'");
    target.tvJumlahPenghasilanPerTahunPasangan = finder.castView(view, R.id.tv_jumlah_penghasilan_per_tahun_pasangan, "field 'tvJumlahPenghasilanPerTahunPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_sumber_penghasilan_pasangan, "field 'tvSumberPenghasilanPasangan'");
    target.tvSumberPenghasilanPasangan = finder.castView(view, R.id.tv_sumber_penghasilan_pasangan, "field 'tvSumberPenghasilanPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_pengeluaran_pasangan, "field 'tvTotalPengeluaranPasangan'");
    target.tvTotalPengeluaranPasangan = finder.castView(view, R.id.tv_total_pengeluaran_pasangan, "field 'tvTotalPengeluaranPasangan'");
    // Same pattern for the llPasangan container; a type mismatch here aborts bind before the
    // account-related fields below are assigned.
    view = (View) finder.findRequiredView(source, R.id.ll_pasangan, "field 'llPasangan'");
    target.llPasangan = finder.castView(view, R.id.ll_pasangan, "field 'llPasangan'");
    view = (View) finder.findRequiredView(source, R.id.tv_data_rekening, "field 'tvDataRekening'");
    target.tvDataRekening = finder.castView(view, R.id.tv_data_rekening, "field 'tvDataRekening'");
    view = (View) finder.findRequiredView(source, R.id.tv_nama_pemilik_rekening, "field 'tvNamaPemilikRekening'");
    target.tvNamaPemilikRekening = finder.castView(view, R.id.tv_nama_pemilik_rekening, "field 'tvNamaPemilikRekening'");
    view = (View) finder.findRequiredView(source, R.id.tv_rekening_bank_pribadi, "field 'tvRekeningBankPribadi'");
    target.tvRekeningBankPribadi = finder.castView(view, R.id.tv_rekening_bank_pribadi, "field 'tvRekeningBankPribadi'");
    view = (View) finder.findRequiredView(source, R.id.tv_nomor_rekening, "field 'tvNomorRekening'");
    target.tvNomorRekening = finder.castView(view, R.id.tv_nomor_rekening, "field 'tvNomorRekening'");
    view = (View) finder.findRequiredView(source, R.id.tv_jenis_rekening, "field 'tvJenisRekening'");
    target.tvJenisRekening = finder.castView(view, R.id.tv_jenis_rekening, "field 'tvJenisRekening'");
    // Last field binding; every assignment after this one only sets a listener and stores nothing
    // on the target.
    view = (View) finder.findRequiredView(source, R.id.ll_rekening, "field 'llRekening'");
    target.llRekening = finder.castView(view, R.id.ll_rekening, "field 'llRekening'");
    // iv_left has no field on the target; it is looked up only to attach a listener. It is still
    // required, so a layout without it makes bind throw after every field above has been set.
    view = (View) finder.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, until clicks are re-enabled on the main thread. A fast double tap therefore calls
    // onViewClicked only once, which keeps the next button from stacking two copies of the same
    // transaction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can tell the two sources apart by
        // id.
        target.onViewClicked(v);
      }
    });
    // tv_next shares the same handler as iv_left; only the id switch inside onViewClicked
    // separates their actions. A new id wired here needs its own case there, or clicks on it do
    // nothing.
    view = (View) finder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field bind assigned, in the same order. This drops the fragment's references to
   * views of a layout that is being torn down. The listeners set in bind are not removed here;
   * they stay on those views. Any fragment code that reads a field after this runs gets a
   * NullPointerException, so such code belongs between onCreateView and onDestroyView.
   */
  @Override public void unbind(T target) {
    target.tvNamaLengkap = null;
    target.tvDob = null;
    target.tvKewarganegaraan = null;
    target.tvNoKtp = null;
    target.tvNoNpwp = null;
    target.tvAlamatKtp = null;
    target.tvKodePosKtp = null;
    target.tvAlamatTinggal = null;
    target.tvKodePosTinggal = null;
    target.tvNamaGadis = null;
    target.tvAgama = null;
    target.tvJenisKelamin = null;
    target.tvStatusPerkawinan = null;
    target.tvStatusRumahTinggal = null;
    target.tvPendidikan = null;
    target.tvNamaAhliWaris = null;
    target.tvTeleponAhliWaris = null;
    target.tvAlamatAhliWaris = null;
    target.tvProfesi = null;
    target.tvJabatan = null;
    target.tvNamaPerusahaan = null;
    target.tvBidangUsaha = null;
    target.tvNoTeleponKantor = null;
    target.tvNoFaxKantor = null;
    target.tvAlamatPerusahaan = null;
    target.tvPenghasilanPerTahun = null;
    target.tvSumberPenghasilan = null;
    target.tvTujuanInvestasi = null;
    target.tvPengalamanInvestasi = null;
    // Container fields are cleared along with the text fields; a field added to bind but left out
    // of this list keeps its old view after the layout is destroyed.
    target.llPekerjaan = null;
    target.tvDataaOrangTuaAnak = null;
    target.tvNamaOrangTua = null;
    target.tvHubunganOrangTua = null;
    target.tvNoNpwpOrangTua = null;
    target.tvAlamatOrangTua = null;
    target.tvProfesiOrangTua = null;
    target.tvNamaPerusahaanOrangTua = null;
    target.tvBidangUsahaOrangTua = null;
    target.tvJabatanPerusahaanOrangTua = null;
    target.tvNoTeleponKantorOrangTua = null;
    target.tvAlamatKantorOrangTua = null;
    target.tvJumlahPenghasilanPerTahunOrangTua = null;
    target.tvSumberPenghasilanOrangTua = null;
    target.tvTotalPengeluaranOrangTua = null;
    target.llOrangTuaAnak = null;
    target.tvDataPasangan = null;
    target.tvNamaPasangan = null;
    target.tvHubunganPasangan = null;
    target.tvNoNpwpPasangan = null;
    target.tvAlamatPasangan = null;
    target.tvProfesiPasangan = null;
    target.tvNamaPerusahaanPasangan = null;
    target.tvBidangUsahaPasangan = null;
    target.tvJabatanPerusahaanPasangan = null;
    target.tvNoTeleponKantorPasangan = null;
    target.tvAlamatKantorPasangan = null;
    target.tvJumlahPenghasilanPerTahunPasangan = null;
    target.tvSumberPenghasilanPasangan = null;
    target.tvTotalPengeluaranPasangan = null;
    target.llPasangan = null;
    target.tvDataRekening = null;
    target.tvNamaPemilikRekening = null;
    target.tvRekeningBankPribadi = null;
    target.tvNomorRekening = null;
    target.tvJenisRekening = null;
    // Last field bind assigns; iv_left and tv_next have no fields, so nothing for them is cleared.
    target.llRekening = null;
  }
}
